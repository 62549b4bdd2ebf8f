/*
 * Shows one page of a classical text, either 三字经, 弟子规, 千字文 or 增广贤文, in a WebView and plays a
 * matching audio clip from the app assets. onCreate reads the area and category from the launching
 * Intent and, for a positive category, asks the matching DAO for the page range. getDatas then
 * sends the request to the renderer for that area. Each renderer turns the DAO's currentItems into
 * HTML and ends by calling getplay, which builds an asset name from the page and area, encodes it
 * with getMD5 and plays it. The completion listener calls showNext, so finishing a clip renders
 * the next page and starts its audio, a loop that ends only at the last page.
 */
package com.renvovex.sinologyhd.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.datadao.DizDAO;
import com.renvovex.sinologyhd.datadao.QianDAO;
import com.renvovex.sinologyhd.datadao.SQLHelper;
import com.renvovex.sinologyhd.datadao.SangDAO;
import com.renvovex.sinologyhd.datadao.ZhengDAO;
import com.renvovex.sinologyhd.model.DizModel;
import com.renvovex.sinologyhd.model.QanModel;
import com.renvovex.sinologyhd.model.SangModel;
import com.renvovex.sinologyhd.model.ZhengModel;

import java.io.IOException;

/**
 * CurrentPage is the single position that rendering, paging and audio naming all read. ClassID,
 * FirstPage and TotalNum fix its allowed range, and mediaPlayer holds the one live player that
 * each new page replaces.
 */
public class SangShow extends Activity {

    // 类别ID
    int ClassID;
    // 总记录数
    int TotalNum;
    // 第一条记录的ID
    int FirstPage;
    // 当前页码
    int CurrentPage = 1;
    // 播放按钮
    Button btnPlay;
    // 显示内容
    WebView webInfo;
    // 区别三字经千字文等
    int areaID;
    // 类名
    String className;

    /**
     * Sets up the views, reads the extras and the page range, then renders the first page. Because
     * rendering ends with getplay, audio starts as soon as the activity opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sang_show);

        //获取播放按钮
        btnPlay = findViewById(R.id.q_phone_play);

        //绑定返回按钮事件
        Button btnReturn = findViewById(R.id.btnreturn);
        btnReturn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // stopMp3 still works after finish because the activity lives until onDestroy, and
                // onDestroy is where the player is released.
                finish();
                stopMp3();
            }
        });

        //获取传递过来的参数
        Intent intent = this.getIntent();

        Bundle bundle = intent.getExtras();

        // Bundle.getInt returns 0 for a missing key, so a missing "pid" takes the same path as
        // category 0, which is paging over the fixed range in showPre and showNext.
        ClassID = bundle.getInt("pid");
        areaID = bundle.getInt("areaID");
        webInfo = findViewById(R.id.webinfo);

        //设置透明
        webInfo.setBackgroundColor(Color.TRANSPARENT);
        // The WebView background is made transparent both by colour and by alpha, and the page CSS
        // also sets body to transparent, so the activity layout shows through behind the HTML.
        webInfo.getBackground().setAlpha(0);

        //0三字经,1弟子规,2千字文,3增广贤文
        if (areaID == 0) {
            className = "sanz";
            ((TextView) findViewById(R.id.poetry_head)).setText("三字经");
            // With a category, pages run from FirstPage to FirstPage+TotalNum-1. For example,
            // FirstPage 10 and TotalNum 4 allow pages 10 to 13. CurrentPage is a record position,
            // not a count from 1.
            if (ClassID > 0) {
                //存在id
                new SQLHelper(this);
                TotalNum = SangDAO.getTotalByClassID(ClassID);
                FirstPage = SangDAO.getFirstByClassID(ClassID);
                //设置当前页
                CurrentPage = FirstPage;
            }
        } else if (areaID == 1) {
            className = "diz";
            ((TextView) findViewById(R.id.poetry_head)).setText("弟子规");
            if (ClassID > 0) {
                new SQLHelper(this);
                TotalNum = DizDAO.getTotalByClassID(ClassID);
                FirstPage = DizDAO.getFirstByClassID(ClassID);
                //设置当前页
                CurrentPage = FirstPage;
            }
        } else if (areaID == 2) {
            className = "qia";
            ((TextView) findViewById(R.id.poetry_head)).setText("千字文");
            if (ClassID > 0) {
                new SQLHelper(this);
                TotalNum = QianDAO.getTotalByClassID(ClassID);
                FirstPage = QianDAO.getFirstByClassID(ClassID);
                //设置当前页
                CurrentPage = FirstPage;
            }
        } else if (areaID == 3) {
            // No range lookup is done for this area, so CurrentPage stays at 1 and FirstPage and
            // TotalNum keep their default of 0.
            className = "zhe";
            ((TextView) findViewById(R.id.poetry_head)).setText("增广贤文");
        }

        // getDatas renders the page and, through getplay, also starts its audio.
        getDatas();
    }

    //加载数据
    public void getDatas() {
        //0三字经,1弟子规,2千字文,3增广贤文
        if (areaID == 0) {
            // Any areaID outside 0 to 3 renders nothing and plays nothing.
            showWebViewSan();
        } else if (areaID == 1) {
            showWebViewDiz();
        } else if (areaID == 2) {
            showWebViewQian();
        } else if (areaID == 3) {
            showWebViewZheng();
        }
    }

    //显示三字经数据
    public void showWebViewSan() {
        // A SQLHelper is built before each DAO query, as in onCreate. The instance itself is not
        // kept.
        new SQLHelper(this);
        // This fills the static SangDAO.currentItems for the given category and page. The loop
        // below reads that list.
        SangDAO.getSangList(ClassID, CurrentPage);
        String strDivContent = "";
        String strJieshi = "";
        for (int i = 0; i < SangDAO.currentItems.size(); i++) {
            SangModel model = SangDAO.currentItems.get(i);
            // Every record div except the last gets the characterspace class, which the CSS draws
            // as a dotted separator. A single record therefore has no separator.
            if (i == SangDAO.currentItems.size() - 1) {
                strDivContent = strDivContent + "<div class='character'>";
            } else {
                strDivContent = strDivContent + "<div class='character characterspace'>";
            }
            // Only the first record's content fills the explanation box. The content of later
            // records on the page is not shown.
            if (i == 0) {
                strJieshi = model.content;
            }
            // Triple spaces become single spaces so that the split gives one pinyin token per
            // character.
            String strPingying = model.pingying.replace("   ", " ");
            String[] arrayTitle = model.title.split(" ");
            String[] arrayPingy = strPingying.split(" ");
            String strSpan = "";
            // pyindex runs across all title groups, not per group. Take a title of two
            // three-character groups and six pinyin tokens: group 0 uses tokens 0 to 2 and group 1
            // uses tokens 3 to 5.
            for (int j = 0, pyindex = 0; j < arrayTitle.length; j++) {
                String strTitle = arrayTitle[j];
                for (int k = 0; k < strTitle.length(); k++, pyindex++) {
                    strSpan = strSpan + "<span>" + arrayPingy[pyindex] + "<b>" + strTitle.charAt(k) + "</b></span>";
                    // After the last token, pyindex is set to -1, and the k++/pyindex++ step
                    // brings it back to 0. With four characters and three tokens, the fourth
                    // character reuses token 0.
                    if (pyindex == arrayPingy.length - 1) {
                        pyindex = -1;
                    }
                }
                // A spacer span follows each even-indexed group. With two groups it falls between
                // them, and with four groups it comes after groups 0 and 2.
                if (j % 2 == 0) {
                    strSpan = strSpan + "<span class='space'></span>";
                }
            }
            strDivContent = strDivContent + strSpan + "</div>";
        }
        // showarea1 holds the pinyin and character grid, and showarea2 holds the explanation under
        // the 解释 heading.
        String contentHtml = "<div id='showarea1'>" + strDivContent + "</div><div id='showarea2'><dl><dt>解释</dt><dd>" + strJieshi + "</dd></dl></div>";
        // The HTML is loaded with an empty base URL, with all styling inline. Spans are
        // inline-block boxes 25px wide, with the character in bold below its pinyin.
        webInfo.loadDataWithBaseURL("", "<head runat='server'><style type='text/css'>html {margin: 0;padding: 0;}body {background-color: transparent;padding: 20px 20px;margin: 0;}#showarea1 {margin: 0 auto 20px;text-align: center;background-color: #5A6277;padding: 20px;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}.character {}.character span {display: inline-block;width: 25px;margin: 3px;color: #D3DCE3;font-family: Verdana, sans-serif;font-size: 10px;}.character span b {font-family: 幼圆, sans-serif;display: block;color: #70c2a3;font-size: 25px;padding-top: 6px;}.character span.space {width: 10px;}.characterspace {border-bottom: 2px dotted #E3EBF5;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 {margin: 0 auto;text-align: left;background-color: #F4F4F4;padding: 5px 15px 5px 15px;font-size: 16px;font-family: 仿宋, sans-serif;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}#showarea2 dt {color: #141414;font-weight: 700;border-bottom: 1px solid #A1A1A1;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 dd {line-height: 160%;margin: 0;color: #737477;}</style><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;' /></head><body><meta name='author' content='sampleauthor' />" + contentHtml + "</body></html>", "text/html", "UTF-8", "");

        // Audio is started only after the new page has been handed to the WebView.
        getplay();
    }


    /* 显示弟子规诗 */
    public void showWebViewDiz() {
        new SQLHelper(this);
        // Same layout as showWebViewSan but built from DizDAO: a div per record, spacers after
        // even-indexed groups, and the first record's content as the explanation.
        DizDAO.getSangList(ClassID, CurrentPage);
        String strDivContent = "";
        String strJieshi = "";
        for (int i = 0; i < DizDAO.currentItems.size(); i++) {
            DizModel model = DizDAO.currentItems.get(i);
            if (i == DizDAO.currentItems.size() - 1) {
                strDivContent = strDivContent + "<div class='character'>";
            } else {
                strDivContent = strDivContent + "<div class='character characterspace'>";
            }
            if (i == 0) {
                strJieshi = model.content;
            }
            String strPingying = model.pingying.replace("   ", " ");
            String[] arrayTitle = model.title.split(" ");
            String[] arrayPingy = strPingying.split(" ");
            String strSpan = "";
            for (int j = 0, pyindex = 0; j < arrayTitle.length; j++) {
                String strTitle = arrayTitle[j];
                for (int k = 0; k < strTitle.length(); k++, pyindex++) {
                    strSpan = strSpan + "<span>" + arrayPingy[pyindex] + "<b>" + strTitle.charAt(k) + "</b></span>";
                    if (pyindex == arrayPingy.length - 1) {
                        pyindex = -1;
                    }
                }
                if (j % 2 == 0) {
                    strSpan = strSpan + "<span class='space'></span>";
                }
            }
            strDivContent = strDivContent + strSpan + "</div>";
        }
        String contentHtml = "<div id='showarea1'>" + strDivContent + "</div><div id='showarea2'><dl><dt>解释</dt><dd>" + strJieshi + "</dd></dl></div>";
        webInfo.loadDataWithBaseURL("", "<head runat='server'><style type='text/css'>html {margin: 0;padding: 0;}body {background-color: transparent;padding: 20px 20px;margin: 0;}#showarea1 {margin: 0 auto 20px;text-align: center;background-color: #5A6277;padding: 20px;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}.character {}.character span {display: inline-block;width: 25px;margin: 3px;color: #D3DCE3;font-family: Verdana, sans-serif;font-size: 10px;}.character span b {font-family: 幼圆, sans-serif;display: block;color: #70c2a3;font-size: 25px;padding-top: 6px;}.character span.space {width: 10px;}.characterspace {border-bottom: 2px dotted #E3EBF5;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 {margin: 0 auto;text-align: left;background-color: #F4F4F4;padding: 5px 15px 5px 15px;font-size: 16px;font-family: 仿宋, sans-serif;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}#showarea2 dt {color: #141414;font-weight: 700;border-bottom: 1px solid #A1A1A1;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 dd {line-height: 160%;margin: 0;color: #737477;}</style><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;' /></head><body><meta name='author' content='sampleauthor' />" + contentHtml + "</body></html>", "text/html", "UTF-8", "");

        getplay();
    }

    /*
        显示千字文
     */
    public void showWebViewQian() {
        new SQLHelper(this);
        // Unlike the other renderers, this one gives every title group its own character div and
        // adds no spacer spans and no characterspace separators.
        QianDAO.getSangList(ClassID, CurrentPage);
        String strDivContent = "";
        String strJieshi = "";
        for (int i = 0; i < QianDAO.currentItems.size(); i++) {
            QanModel model = QianDAO.currentItems.get(i);
            if (i == 0) {
                strJieshi = model.content;
            }
            String strPingying = model.pingying.replace("   ", " ");
            // The title also has its triple spaces collapsed, so the groups split cleanly even
            // where the stored title uses wide gaps.
            String strTitleSpaces = model.title.replace("   ", " ");
            String[] arrayTitle = strTitleSpaces.split(" ");
            String[] arrayPingy = strPingying.split(" ");
            String strSpan = "";
            for (int j = 0, pyindex = 0; j < arrayTitle.length; j++) {
                String strTitle = arrayTitle[j];
                for (int k = 0; k < strTitle.length(); k++, pyindex++) {
                    strSpan = strSpan + "<span>" + arrayPingy[pyindex] + "<b>" + strTitle.charAt(k) + "</b></span>";
                    if (pyindex == arrayPingy.length - 1) {
                        pyindex = -1;
                    }
                }
                // The group is wrapped and appended, then strSpan is cleared, while pyindex keeps
                // counting into the next group.
                strSpan = "<div class='character'>" + strSpan + "</div>";
                strDivContent = strDivContent + strSpan;
                strSpan = "";
            }
        }
        String contentHtml = "<div id='showarea1'>" + strDivContent + "</div><div id='showarea2'><dl><dt>解释</dt><dd>" + strJieshi + "</dd></dl></div>";
        webInfo.loadDataWithBaseURL("", "<head runat='server'><style type='text/css'>html {margin: 0;padding: 0;}body {background-color: transparent;padding: 20px 20px;margin: 0;}#showarea1 {margin: 0 auto 20px;text-align: center;background-color: #5A6277;padding: 20px;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}.character {}.character span {display: inline-block;width: 25px;margin: 3px;color: #D3DCE3;font-family: Verdana, sans-serif;font-size: 10px;}.character span b {font-family: 幼圆, sans-serif;display: block;color: #70c2a3;font-size: 25px;padding-top: 6px;}.character span.space {width: 10px;}.characterspace {border-bottom: 2px dotted #E3EBF5;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 {margin: 0 auto;text-align: left;background-color: #F4F4F4;padding: 5px 15px 5px 15px;font-size: 16px;font-family: 仿宋, sans-serif;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}#showarea2 dt {color: #141414;font-weight: 700;border-bottom: 1px solid #A1A1A1;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 dd {line-height: 160%;margin: 0;color: #737477;}</style><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;' /></head><body><meta name='author' content='sampleauthor' />" + contentHtml + "</body></html>", "text/html", "UTF-8", "");

        getplay();
    }


    /*
        显示增广贤文
     */
    public void showWebViewZheng() {
        new SQLHelper(this);
        // ZhengDAO is queried by page only, so ClassID plays no part in what this area shows.
        ZhengDAO.getSangList(CurrentPage);
        String strDivContent = "";
        String strJieshi = "";
        for (int i = 0; i < ZhengDAO.currentItems.size(); i++) {
            ZhengModel model = ZhengDAO.currentItems.get(i);
            if (i == 0) {
                strJieshi = model.content;
            }
            // Each record's title is shown whole in bold, without pinyin or per-character spans.
            String strSpan = "<div class='character'><span><b>" + model.title + "</b></span></div>";
            strDivContent = strDivContent + strSpan;
        }
        String contentHtml = "<div id='showarea1'>" + strDivContent + "</div><div id='showarea2'><dl><dt>解释</dt><dd>" + strJieshi + "</dd></dl></div>";
        // This CSS has narrower body padding, a 20px character size with letter spacing, and no
        // fixed-width span rule, since whole lines are shown.
        webInfo.loadDataWithBaseURL("", "<head runat='server'><style type='text/css'>html {margin: 0;padding: 0;}body {background-color: transparent;padding: 10px 10px;margin: 0;}#showarea1 {margin: 0 auto 20px;text-align: center;background-color: #5A6277;padding: 20px;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}.character {}.character span b {letter-spacing:3px;font-family: 幼圆, sans-serif;display: block;color: #70c2a3;font-size: 20px;padding-top: 6px;}.character span.space {width: 10px;}.characterspace {border-bottom: 2px dotted #E3EBF5;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 {margin: 0 auto 20px;text-align: left;background-color: #F4F4F4;padding: 5px 15px 5px 15px;font-size: 16px;font-family: 仿宋, sans-serif;-moz-border-radius: 10px;-webkit-border-radius: 10px;border-radius: 10px;}#showarea2 dt {color: #141414;font-weight: 700;border-bottom: 1px solid #A1A1A1;padding-bottom: 15px;margin-bottom: 15px;}#showarea2 dd {line-height: 160%;margin: 0;color: #737477;}</style><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;' /></head><body><meta name='author' content='sampleauthor' />" + contentHtml + "</body></html>", "text/html", "UTF-8", "");

        getplay();
    }

    /*
        上一条
     */
    public void showPre(View v) {
        // The lower limit is FirstPage when a category is set and 1 otherwise. At the limit, a
        // toast is shown and nothing is re-rendered.
        if (ClassID > 0) {
            if (CurrentPage > FirstPage) {
                CurrentPage--;
                getDatas();
            } else {
                Toast.makeText(this, "已经是第一条了！", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (CurrentPage > 1) {
                CurrentPage--;
                getDatas();
            } else {
                Toast.makeText(this, "已经是第一条了！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
        下一条
     */
    public void showNext(View v) {
        if (ClassID > 0) {
            // The upper limit is FirstPage+TotalNum-1. With FirstPage 10 and TotalNum 4, the page
            // moves forward only while it is below 13.
            if (CurrentPage < (TotalNum + FirstPage) - 1) {
                CurrentPage++;
                getDatas();
            } else {
                Toast.makeText(this, "已经是最后一条了！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a category, the upper limit is the fixed value 57 for every area.
            if (CurrentPage < 57) {
                CurrentPage++;
                getDatas();
            } else {
                Toast.makeText(this, "已经是最后一条了！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /*
        下一条
     */
    public void showNext() {
        // Same logic as showNext(View). This form is the one the completion listener calls.
        if (ClassID > 0) {
            if (CurrentPage < (TotalNum + FirstPage) - 1) {
                CurrentPage++;
                getDatas();
            } else {
                Toast.makeText(this, "已经是最后一条了！", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (CurrentPage < 57) {
                CurrentPage++;
                getDatas();
            } else {
                Toast.makeText(this, "已经是最后一条了！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
        加载完成后自动播放
     */
    public void getplay() {
        // Any clip still playing is stopped before the next one is loaded.
        stopMp3();
        //文件路径
        String strmp3 = String.valueOf(CurrentPage) + className;
        //弟子规
        if (areaID == 1) {
            if (CurrentPage == 1) {
                strmp3 = String.valueOf(CurrentPage) + className;
            } else {
                strmp3 = String.valueOf(CurrentPage + 1) + className;
            }
            if (ClassID == 0) {
                strmp3 = String.valueOf(CurrentPage) + className;
            } else {
                strmp3 = String.valueOf(CurrentPage + ClassID) + className;
            }
        }
        // The plain name is mapped character by character into the asset name. For example,
        // "1sanz" becomes five codes joined, and playMp3 then adds ".m4a".
        strmp3 = this.getMD5(strmp3);
        // The encoded name is logged at error level on every page.
        Log.e("strmp3=", strmp3);
        playMp3(strmp3);
    }

    /*
        播放开始停止
     */
    public void stopMp3(View v) {
        // Pressing this button pauses a playing clip and shows the play icon. Otherwise it calls
        // start and shows the stop icon.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btnPlay.setBackground(getResources().getDrawable(R.drawable.play));
            } else {
                // A player that has been stopped cannot start until it is prepared again. The
                // resulting IllegalStateException is caught and printed, and the icon is left as
                // it was.
                mediaPlayer.start();
                btnPlay.setBackground(getResources().getDrawable(R.drawable.stop));
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }


    /*
        停止播放
     */
    public void stopMp3() {
        try {
            // stop keeps the player object, so playMp3 or onDestroy can still release it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The one player owned by this activity. It is replaced on each page and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /*
        播放音频
     */
    public void playMp3(String strmp3) {
        // The previous page's player is released when this one replaces it, the last one in
        // onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = createLocalMp3(strmp3);
        // When a clip finishes, the next page is loaded, which plays its own clip. Audio therefore
        // advances page by page until showNext reaches the last page and shows its toast instead;
        // there the finished clip can be played again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showNext();
            }
        });
        // createLocalMp3 returns a stopped player, so prepare is needed again before start can
        // play it.
        try {
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //取得assets里面的音频文件
    public MediaPlayer createLocalMp3(String strmp3) {
        // Opens "<name>.m4a" from the assets. Any failure to open or load is ignored, and the
        // player is still returned.
        MediaPlayer mp = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd(strmp3 + ".m4a");
            // Asset files can sit inside the package, so the descriptor's offset and length mark
            // the clip's bytes. The descriptor can be closed once setDataSource has them.
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mp.prepare();
            mp.start();
        } catch (IllegalArgumentException ex) {
        } catch (IllegalStateException ex) {
        } catch (IOException ex) {
        }
        // The trial playback is stopped right away, so the caller gets a player in the stopped
        // state.
        mp.stop();
        return mp;
    }

    /*
        把文件名逐字符转换为编码后的音频文件名
     */
    public String getMD5(String strpy) {
        // Builds the name by joining FindArray's code for each character, in order. A character
        // with no entry adds nothing.
        String strmp3 = "";
        for (int i = 0; i < strpy.length(); i++) {
            char ch = strpy.charAt(i);
            String key = String.valueOf(ch);
            strmp3 = strmp3 + FindArray(key);
        }
        return strmp3;
    }


    /*
        查找单个字符对应的编码,找不到时返回空串
     */
    public String FindArray(String key) {
        String result = "";
        // keys and codes are parallel arrays matched by index. Only digits and lowercase letters
        // have entries, and any other character gives "".
        String[] keys = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        String[] codes = new String[]{"244", "928", "349", "856", "901", "399", "064", "021", "410", "835", "0511", "1690", "0629", "9214", "4806", "3522", "2966", "0814", "2859", "9619", "6843", "6534", "5021", "9194", "3981", "9201", "5661", "6148", "5005", "0946", "4100", "5951", "9150", "9994", "8369", "9284"};
        // Linear search that stops at the first equal key.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                result = codes[i];
                break;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last page's player; the earlier ones were released as playMp3 replaced
        // them.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key ends the activity and stops the audio, just as the return button does.
            // Returning true keeps the default back handling from also running.
            case KeyEvent.KEYCODE_BACK:
                finish();
                stopMp3();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
