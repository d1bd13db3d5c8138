/*
 * Keeps the favourites list, an edit flag and a set of selected favourites, all kept across loads.
 * Replacing the list or switching edit mode always empties the selection, so a selection never
 * carries over into new data or a new mode. The counts compare set and list sizes, so toggle is
 * expected to get members of the list only. Group selection, the counts and the comma-joined ids
 * are all read from the same set.
 */
package lib.holder;

import com.ixviren.shoppingguide.model.response.ResponseCollectList.DataBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the favourites tab holds between loads: the favourites, whether the list is being edited,
 * and the selected favourites.
 */
public class CollectDataHolder {

    private final List<DataBean> collectList = new ArrayList<>();
    private final Set<DataBean> selected = new HashSet<>();
    private boolean editing;

    public List<DataBean> getCollectList() {
        return collectList;
    }

    /** Holds a new answer, with nothing selected. */
    public void setCollectList(List<DataBean> list) {
        collectList.clear();
        collectList.addAll(list);
        selected.clear();
    }

    public boolean isEditing() {
        return editing;
    }

    /** Enters or leaves edit mode, with nothing selected. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        selected.clear();
    }

    public boolean isSelected(DataBean goods) {
        return selected.contains(goods);
    }

    public void toggle(DataBean goods) {
        if (!selected.remove(goods)) {
            selected.add(goods);
        }
    }

    public boolean isAllSelected() {
        // An empty list is never all selected, so select-all starts off.
        return !collectList.isEmpty() && getSelectedCount() == collectList.size();
    }

    public boolean isAllInvalidSelected() {
        return getInvalidCount() > 0 && getSelectedInvalidCount() == getInvalidCount();
    }

    /**
     * Selects every favourite (only the invalid ones when invalidOnly), or unselects them when all
     * of them are selected already.
     */
    public void toggleGroup(boolean invalidOnly) {
        // Decided once before the loop, so one call either fills or clears the whole group.
        // Example: two invalid favourites with one selected make all false, so both end up
        // selected; a second call clears them both.
        boolean all = invalidOnly ? isAllInvalidSelected() : isAllSelected();
        for (DataBean goods : collectList) {
            if (!invalidOnly || goods.isInvalid()) {
                if (all) {
                    selected.remove(goods);
                } else {
                    selected.add(goods);
                }
            }
        }
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public int getInvalidCount() {
        return countInvalid(collectList);
    }

    public int getSelectedInvalidCount() {
        return countInvalid(selected);
    }

    private static int countInvalid(Iterable<DataBean> list) {
        int count = 0;
        for (DataBean goods : list) {
            count += goods.isInvalid() ? 1 : 0;
        }
        return count;
    }

    /** The ids of the selected favourites, comma separated. */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        // Iterates the HashSet, so the ids come in no fixed order: ids 5 and 8 may give "5,8" or
        // "8,5". With nothing selected the result is an empty string.
        for (DataBean goods : selected) {
            ids.append(ids.length() == 0 ? "" : ",").append(goods.getId());
        }
        return ids.toString();
    }
}
