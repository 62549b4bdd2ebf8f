/*
 * Feeds a list of PetorModel rows to an AdapterView, showing each row's title and author in an
 * inflated row layout. getView reuses recycled row views and keeps their two TextViews in a
 * ViewHolder stored as the view's tag, so each row view is searched only once, when it is
 * inflated.
 */
package com.renvovex.sinologyhd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.model.PetorModel;

import java.util.List;

/**
 * 诗词列表的适配器，每行显示题目和作者。
 */
public class ListPetorAaapter extends BaseAdapter {
    /**
     * Held by reference and not copied, so getCount and getView read whatever the caller's list
     * holds at the time they run.
     */
    private List<PetorModel> mList;
    private Context mContext;
    public static class ViewHolder{
        public TextView strTitle;
        public TextView strAuthor;
    }
    public ListPetorAaapter(Context context, List<PetorModel> list){
        mList=list;
        mContext=context;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_petor_list,parent,false);
            holder=new ViewHolder();
            holder.strTitle=convertView.findViewById(R.id.petor_title);
            holder.strAuthor=convertView.findViewById(R.id.petor_author);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        PetorModel md = mList.get(position);
        holder.strTitle.setText(md.title);
        holder.strAuthor.setText(md.author);
        return convertView;
    }
}
