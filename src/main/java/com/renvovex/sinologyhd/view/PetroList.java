/*
 * Lists the poems in pages of up to 48 rows and opens PetroInfo for a tapped row. After a 500 ms
 * delay, reLoadMore builds an SQLHelper, asks PetroDAO for the list and copies rows from
 * PetroDAO.currentItems into items through geneItems. start is the shared cursor into
 * currentItems, so each geneItems call continues where the last one stopped. Pull-to-load and
 * pull-to-refresh callbacks from XListView are delayed on the same handler.
 */
package com.renvovex.sinologyhd.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.adapter.ListPetorAaapter;
import com.renvovex.sinologyhd.datadao.PetroDAO;
import com.renvovex.sinologyhd.datadao.SQLHelper;
import com.renvovex.sinologyhd.model.PetorModel;
import com.renvovex.sinologyhd.util.XListView;

import java.util.ArrayList;
import java.util.List;

public class PetroList extends Activity implements XListView.IXListViewListener {

    ListPetorAaapter mAdapter;
    XListView mListView;

    List<PetorModel> items = null;

    /**
     * Index of the next row to copy from PetroDAO.currentItems.
     */
    private int start = 0;
    /**
     * Static, so the count carries across instances of this screen and grows with every refresh.
     */
    private static int refreshCnt = 0;

    private int classID = 0;
    private int curentTabID = 0;
    private String author = null;

    private Handler mHandler;

    LinearLayout headContentLayout;
    LinearLayout rodioContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petro_list);
        headContentLayout = PetroList.this.findViewById(R.id.petortimeload2);
        rodioContentLayout = PetroList.this.findViewById(R.id.linear_tab);
        Button btnReturn = PetroList.this.findViewById(R.id.btnreturn);
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headTitle = PetroList.this.findViewById(R.id.poetry_head);
        headTitle.setText("儿童必背诗词80首");

        items = new ArrayList<>();
        mListView = this.findViewById(R.id.petrolistgx);
        mAdapter = new ListPetorAaapter(this, items);
        mListView.setAdapter(mAdapter);
        // Both pulls start disabled; geneItems enables loading more once it has added a row.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);
        mHandler = new Handler();
        reLoadMore();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one higher than item indices, so position 1 opens items[0].
                PetorModel md = items.get(position - 1);
                Intent intent = new Intent(PetroList.this, PetroInfo.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", md.getPid());
                intent.putExtras(bundle);
                PetroList.this.startActivity(intent);
            }
        });
    }

    private void reLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new SQLHelper(PetroList.this);
                PetroDAO.getPetorList();
                // geneItems reads PetroDAO.currentItems, so it must run after getPetorList.
                geneItems();
                mAdapter.notifyDataSetChanged();
                // Swaps the loading layout for the list only once the first page is in the
                // adapter.
                headContentLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    private void regeneItems() {
        items.clear();
        start = 0;
        // A new adapter is set rather than only notified, so the list starts again from the top.
        mAdapter = new ListPetorAaapter(PetroList.this, items);
        mListView.setAdapter(mAdapter);
        geneItems();
        mAdapter.notifyDataSetChanged();
    }

    private void geneItems() {
        List<PetorModel> ls = PetroDAO.currentItems;
        // Adds at most 48 rows per call and turns pull-to-load off when the source runs out. With
        // 80 rows, the first call adds indices 0–47 and the second adds 48–79, then stops with
        // loading disabled.
        for (int i = 0; i != 48; ++i) {
            if (ls.size() - 1 < start) {
                mListView.setPullLoadEnable(false);
                break;
            }
            items.add(ls.get(start++));
            mListView.setPullLoadEnable(true);
        }
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window restarts at the new refresh count. The first refresh begins at index
                // 1, the second at index 2, and so on.
                start = ++refreshCnt;
                items.clear();
                mListView.setPullLoadEnable(true);
                geneItems();
                // Rebound to a fresh adapter holding the rebuilt list.
                mAdapter = new ListPetorAaapter(PetroList.this, items);
                mListView.setAdapter(mAdapter);
                onLoad();
            }
        }, 100);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                geneItems();
                mAdapter.notifyDataSetChanged();
                // Ends the pull animation after the rows are added.
                onLoad();
            }
        }, 100);
    }

}
