/*
 * Backs a two-level expandable list. Group positions index the header list, and a child is found
 * by using that header string as the key into the map and indexing the course list stored there.
 * Every header therefore needs a map entry, or getChild and getChildrenCount throw a
 * NullPointerException; an out-of-range position throws from the list lookup. Rows are inflated
 * only when the list has none to recycle, and each call then just resets their text.
 */
package com.wa.hcc.mis.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.wa.hcc.mis.R;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the group headers and, under each, the courses that the map holds for that header.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    private HashMap<String, List<HCCMISGolfCourseData>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<HCCMISGolfCourseData>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are not unique across the list;
        // hasStableIds returning false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout
            // parameters but leaves attaching it to the list.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item, parent, false);
        }

        HCCMISGolfCourseData course = (HCCMISGolfCourseData) getChild(groupPosition, childPosition);
        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        // Two lines per course, its name above its date, both as the getters return them.
        txtListChild.setText(course.getCourseName() + "\n" + course.getCourseDate());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_group, parent, false);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Courses must be selectable, else a tap never reaches the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
