/*
 * Supplies a grid with one cell per string in the array given to the constructor, inflating
 * row_main_menu for new cells and reusing recycled ones. getView puts the string into the cell's
 * text view and, for positions 0 to 4, a fixed icon into its image view. The ViewHolder stored as
 * the view's tag saves repeated findViewById lookups.
 */
package com.renvovex.sinologyhd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;

public class GridMenuAdapter extends BaseAdapter{
    /**
     * Set only when the constructor receives a non-null array; getCount and getView read it
     * directly.
     */
    private String[] mList;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    /**
     * Caches the two child views of one inflated cell, so a recycled cell needs no new lookups.
     */
    public static class ViewHolder{
        public TextView strTitle;
        public ImageView strImg;
    }
    public GridMenuAdapter(Context context, String[] list){
        if(list!=null){
            mList=list;
        }
        mContext=context;
    }
    @Override
    public int getCount() {
        return mList.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the menu string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_main_menu,parent,false);
            holder=new ViewHolder();
            holder.strTitle=convertView.findViewById(R.id.text_gridmenu);
            holder.strImg=convertView.findViewById(R.id.img_gridmenu);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        String info = mList[position];
        // For a null entry neither view is touched, so a reused cell keeps whatever it last
        // showed.
        if(info!=null){
            holder.strTitle.setText(info);
            // each of the first five menu entries has its own icon
            switch (position){
                // Positions from 5 up match no case and keep the image from the layout or from the
                // cell's earlier use.
                case 0:
                    holder.strImg.setImageResource(R.drawable.menu1);
                    break;
                case 1:
                    holder.strImg.setImageResource(R.drawable.menu2);
                    break;
                case 2:
                    holder.strImg.setImageResource(R.drawable.menu3);
                    break;
                case 3:
                    holder.strImg.setImageResource(R.drawable.menu4);
                    break;
                case 4:
                    holder.strImg.setImageResource(R.drawable.menu5);
                    break;
            }
        }
        return convertView;
    }
}
