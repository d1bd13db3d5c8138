/*
 * Adapts a list of tool entries for a grid. The count and items come straight from that list, and
 * an item's id is its position. Each view shows the entry's title and a Glide-loaded icon with a
 * placeholder. A view is inflated only when the grid offers none to reuse, and a reused view is
 * fully rebound.
 */
package com.ixviren.shoppingguide.page.index.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.response.ResponsePersonalTools;

import java.util.List;

/**
 * The entries of a personal centre grid: an icon and a title each.
 */
public class PersonalToolAdapter extends BaseAdapter {

    private final List<ResponsePersonalTools.DataBean> tools;

    public PersonalToolAdapter(List<ResponsePersonalTools.DataBean> tools) {
        this.tools = tools;
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public ResponsePersonalTools.DataBean getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_tool, parent, false);
        }
        // Child views are looked up on every call, since no holder is kept.
        ResponsePersonalTools.DataBean tool = tools.get(position);
        ((TextView) convertView.findViewById(R.id.tv_personal_tool_title)).setText(tool.getTitle());
        Glide.with(parent.getContext()).load(tool.getIcon()).placeholder(R.drawable.shape_pic_placeholder)
                .into((ImageView) convertView.findViewById(R.id.img_personal_tool_icon));
        return convertView;
    }
}
