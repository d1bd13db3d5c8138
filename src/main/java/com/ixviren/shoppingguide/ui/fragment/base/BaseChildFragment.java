/*
 * Uses the hidden flag instead of the pager hint to test visibility. onHiddenChanged passes
 * changes to setVisible only after the view is created; a change made earlier is picked up by
 * onViewCreated, which asks isShownToUser.
 */
package com.ixviren.shoppingguide.ui.fragment.base;

/**
 * Base of IndexActivity's tabs: the activity shows one and hides the others, so a tab is visible
 * while it is not hidden.
 */
public abstract class BaseChildFragment extends BaseFragment {

    @Override
    protected boolean isShownToUser() {
        return !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated) {
            setVisible(!hidden);
        }
    }
}
