/*
 * Builds a tutorial screen entirely in code, with no views declared in XML beyond the root. The
 * screen has a fixed top bar with a back icon and a title, and a scroll area below it. Inside the
 * scroll area, a video button, a three-way language selector, and text blocks alternating with
 * asset images are placed by absolute margins computed from the real display size. onCreate picks
 * the string array named by the static style_english into DataToturialLangeous.currentLangue
 * before any text is created. Each created text view is kept in listTextView so a language tap can
 * rewrite it by index. layoutTop and layoutMenu must exist before initTitle and initButtonVideo
 * run, because both add children to them.
 */
package com.com.color.launcher.packagenew;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.com.color.launcher.R;

import java.util.ArrayList;

public class HowToTurnOffActivity extends Activity {
    FrameLayout layoutRoot;
    /**
     * Real display size in pixels, filled in onCreate before any layout math; nearly every size
     * and margin below is a fraction of one of these.
     */
    int witdhScreen, heightScreen;
    ScrollView scrollView;
    LinearLayout layoutCotain;
    /**
     * layoutTop is the fixed bar above the scroll view; layoutMenu is the frame inside the scroll
     * view that receives all tutorial content by margins.
     */
    FrameLayout layoutMenu, layoutAd,layoutTop;
    /**
     * Static, so the chosen language is shared by every instance and kept while the process lives.
     * In this file 1 selects listEnglish2, 2 selects listHidi2 and 3 selects listVietNam2.
     */
    static int style_english = 1;
    /**
     * Element i of this list is always set from currentLangue[i], so the order of adds in onCreate
     * fixes which string each view shows.
     */
    ArrayList<TextView> listTextView = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so the window setup comes first;
        // any exception is printed and skipped so the screen is still built.
        try {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            w.setStatusBarColor(Color.parseColor("#001e36"));
            w.setNavigationBarColor(Color.parseColor("#001e36"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_met2);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display including system bar areas, not just the app
        // window, so fractions of heightScreen are fractions of the whole panel.
        display.getRealMetrics(outMetrics);
        witdhScreen = outMetrics.widthPixels;
        heightScreen = outMetrics.heightPixels;
        layoutRoot = findViewById(R.id.main_content);
        layoutRoot.setBackgroundColor(Color.parseColor("#001e36"));
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutRoot.addView(mainLayout);
        // With a weight sum of 100 and zero heights on the children, the top bar gets 8 parts and
        // the scroll view 92 parts of the vertical space.
        mainLayout.setWeightSum(100);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        layoutTop = new FrameLayout(this);
        LinearLayout.LayoutParams paramsTop =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, 10);
        paramsTop.gravity = Gravity.TOP;
        layoutTop.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                 0, 8));
        mainLayout.addView(layoutTop);

        scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, 92));
        mainLayout.addView(scrollView);
        layoutCotain = new LinearLayout(this);
        // The content column is pinned to the screen width in pixels and wraps its height, which
        // lets the scroll view scroll once the margin-placed children extend past the visible
        // area.
        FrameLayout.LayoutParams frameLayout =
                new FrameLayout.LayoutParams(witdhScreen,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCotain.setLayoutParams(frameLayout);
        scrollView.addView(layoutCotain);
        layoutCotain.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramsnew =  new LinearLayout.LayoutParams(witdhScreen,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutMenu = new FrameLayout(this);
        layoutAd = new FrameLayout(this);
        layoutMenu.setLayoutParams(paramsnew);
        layoutAd.setLayoutParams(paramsnew);
        layoutCotain.addView(layoutMenu);
        layoutCotain.addView(layoutAd);
        // Needs layoutTop already created and attached, since the back icon and title are added to
        // it.
        initTitle();
        // The array has to be chosen here, before the initText calls below read
        // currentLangue[0..2].
        if(style_english == 1){
            DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish2;
        }
        if(style_english == 2){
            DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi2;
        }
        if(style_english == 3){
            DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam2;
        }
        // Offset 0 puts the video button, the OR label and the language tags in a block at the top
        // of layoutMenu, 16% of screen height tall; the first text starts at 20% to clear it.
        initButtonVideo((int) (heightScreen * 0.0));
        TextView textView = initText(layoutMenu, DataToturialLangeous.currentLangue[0], 16, Color.parseColor("#ffffff"),
                (int) (witdhScreen * 0.03),  (int) (heightScreen * 0.2));
        listTextView.add(textView);
        Uri bg = Uri.parse("file:///android_asset/nokia/t2_1.jpg");
        // The image is 60% of the width with a 20% left margin, so it is horizontally centred; its
        // height wraps to the loaded picture.
        initImage(layoutMenu, bg, (int) (witdhScreen * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT, (int) (witdhScreen * 0.20), (int) (heightScreen * 0.26));
        // The image height is derived from the asset's 1169:540 height-to-width ratio in integer
        // math. For a 1080x2340 screen: image top 608, width 648, height 648*1169/540 = 1402, so
        // top = 608 + 1402 + 0 = 2010, and the text below lands at 2010 + 93 = 2103.
        int top = (int) (heightScreen * 0.26)+(int) (witdhScreen * 0.6) * 1169 / 540 +  (int) (heightScreen * 0.0);
         textView = initText(layoutMenu, DataToturialLangeous.currentLangue[1], 16, Color.parseColor("#ffffff"),
                (int) (witdhScreen * 0.03), top +  (int) (heightScreen * 0.04));
        listTextView.add(textView);
        // top now marks the second text's position (2103 in the example) and is the base for the
        // second image.
        top += (int) (heightScreen * 0.04);
        bg = Uri.parse("file:///android_asset/nokia/t2_2.jpg");
        // The second image sits 6.3% of height below the second text, which is 147 px in the
        // example, giving 2250.
        initImage(layoutMenu, bg, (int) (witdhScreen * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT, (int) (witdhScreen * 0.20), top +  (int) (heightScreen * 0.063));
         // Advances past the second image using its 998:540 ratio plus a 6.7% gap. The gap is
         // slightly larger than the 6.3% offset used for the image, leaving extra space below it.
         // Example: 2103 + 648*998/540 (1197) + 156 = 3456.
         top += (int) (witdhScreen * 0.6) * 998 / 540+  (int) (heightScreen * 0.067);
        // The third text lands at 3456 + 46 = 3502 in the example; it is the last child of
        // layoutMenu, so it ends the scrollable height.
        textView = initText(layoutMenu, DataToturialLangeous.currentLangue[2], 16, Color.parseColor("#ffffff"),
                (int) (witdhScreen * 0.03), top +  (int) (heightScreen * 0.02));
        listTextView.add(textView);
    }
    /**
     * Takes width and height before left and top, but passes them to Util as left, top, width,
     * height. Glide loads the asset asynchronously into the view, so the view is added before its
     * picture arrives.
     */
    public void initImage(FrameLayout root, Uri uri, int wi, int he, int le, int to) {
        ImageView image = Util.createImageViewLeftTOP(this, le, to, wi, he);
        Glide.with(this).load(uri).into(image);
        root.addView(image);
    }

    /**
     * Same as initImage but places the view through Util.createImageViewCenterTop.
     */
    public void initImageCenterTop(FrameLayout root, Uri uri, int wi, int he, int le, int to) {
        ImageView image = Util.createImageViewCenterTop(this, le, to, wi, he);
        Glide.with(this).load(uri).into(image);
        root.addView(image);
    }

    /**
     * Positions the text by top-left margins and sets its size in sp so it follows the user's font
     * scale. The view is returned so the caller can keep it for later language changes.
     */
    public TextView initText(FrameLayout parrent, String t, int si, int co, int le, int to) {
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.topMargin = to;
        layoutParams.leftMargin = le;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, si);
        textView.setTextColor(co);
        parrent.addView(textView);
        textView.setText(t);
        return textView;
    }
    /**
     * Builds a strip the full screen width and 8% of height tall, anchored through Util to the
     * bottom centre of root, holding three tags each 22% wide. Their horizontal offsets are -w/4,
     * 0 and +w/4; for w = 1080 these are -270, 0 and 270, with each tag 237x108. The left tag is
     * ENGLISH (style 1), the centre is VN (style 3) and the right is the Hindi label (style 2).
     */
    public void showButtomAfter_before(FrameLayout root){
        FrameLayout frameLayout = Util.createFrameBottomCenter(this,  0, 0, (int)(witdhScreen * 1.0), (int)(heightScreen * 0.08));
        root.addView(frameLayout);
        FrameLayout layoutBefore = Util.createFrameBottomCenter(this,  -(int)(witdhScreen * 0.5)/2, 0,(int)(witdhScreen * 0.22), (int)((witdhScreen * 0.2)/2));
        // The tag of the current style_english gets the selected drawable on creation.
        layoutBefore.setBackgroundResource(style_english == 1 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLayout.addView(layoutBefore);
        FrameLayout layoutCenter = Util.createFrameBottomCenter(this,  0, 0,(int)(witdhScreen * 0.22), (int)((witdhScreen * 0.2)/2));
        layoutCenter.setBackgroundResource(style_english == 3 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLayout.addView(layoutCenter);
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutCenter.addView(textView);
        textView.setText("VN");

        textView = new TextView(this);
         layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutBefore.addView(textView);
        textView.setText("ENGLISH");
        FrameLayout layoutAfter = Util.createFrameBottomCenter(this,  (int)(witdhScreen * 0.5)/2, 0,(int)(witdhScreen * 0.22), (int)((witdhScreen * 0.2)/2));
        layoutAfter.setBackgroundResource(style_english == 2 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLayout.addView(layoutAfter);
        textView = new TextView(this);
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutAfter.addView(textView);
        textView.setText("हिडि");


        // Each tag's listener highlights its own tag, resets the other two, stores its style
        // number, and relabels the text views. Since style_english is set to a constant just
        // before the checks, only one branch applies.
        layoutCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutAfter.setBackgroundResource(R.drawable.color_tag_text);
                layoutBefore.setBackgroundResource(R.drawable.color_tag_text);
                layoutCenter.setBackgroundResource(R.drawable.color_select_tag);
                style_english = 3;
                if(style_english == 1){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish2;
                }

                if(style_english == 2){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi2;
                }
                if(style_english == 3){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam2;
                }
                // The length check skips views that have no matching entry, so a shorter array
                // leaves their old text in place instead of throwing.
                for(int i = 0; i < listTextView.size(); i ++){
                    if(DataToturialLangeous.currentLangue.length > i) {
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
        // Same flow as the VN tag but selects style 2 and listHidi2.
        layoutAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutAfter.setBackgroundResource(R.drawable.color_select_tag);
                layoutBefore.setBackgroundResource(R.drawable.color_tag_text);
                layoutCenter.setBackgroundResource(R.drawable.color_tag_text);
                style_english = 2;
                if(style_english == 1){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish2;
                }

                if(style_english == 2){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi2;
                }
                if(style_english == 3){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam2;
                }
                for(int i = 0; i < listTextView.size(); i ++){
                    if(DataToturialLangeous.currentLangue.length > i) {
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
        // Same flow again for the ENGLISH tag with style 1 and listEnglish2.
        layoutBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutBefore.setBackgroundResource(R.drawable.color_select_tag);
                layoutAfter.setBackgroundResource(R.drawable.color_tag_text);
                layoutCenter.setBackgroundResource(R.drawable.color_tag_text);
                style_english = 1;
                if(style_english == 1){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish2;
                }

                if(style_english == 2){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi2;
                }
                if(style_english == 3){
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam2;
                }
                for(int i = 0; i < listTextView.size(); i ++){
                    if(DataToturialLangeous.currentLangue.length > i) {
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
    }
    /**
     * Walks the tree depth first and invalidates only leaf views; ViewGroups are recursed into but
     * not invalidated themselves.
     */
    public void invalidateRecursive(ViewGroup vg) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                invalidateRecursive((ViewGroup) v);
            } else {
                v.invalidate();
            }
        }
    }
    /**
     * Adds a full-width block 16% of height tall at offset too inside layoutMenu. At its top sits
     * a highlighted button 45% of the width wide and w*0.2/1.6 tall, which is 486x135 on a 1080 px
     * screen. The button holds a square icon w*0.2/2.3 (93 px) wide on its left, with the label
     * beside it.
     */
    public void initButtonVideo(int too){
        FrameLayout layoutTop = Util.createFrameTopCenter(this,  0, too, (int)(witdhScreen * 1.0), (int)(heightScreen * 0.16));
        layoutMenu.addView(layoutTop);

        FrameLayout frameLayout = Util.createFrameTopCenter(this,  0, 0, (int)(witdhScreen * 0.45), (int)((witdhScreen * 0.2)/1.6));
        frameLayout.setBackgroundResource(R.drawable.color_select_tag);
        layoutTop.addView(frameLayout);

         ImageView image = Util.createImageViewLeftCenter(this, (int) (witdhScreen * 0.03), 0, (int) (witdhScreen * 0.2/2.3), (int) (witdhScreen * 0.2/2.3));
        Glide.with(this).load(Uri.parse("file:///android_asset/lr/youtube.png")).into(image);
        frameLayout.addView(image);

        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = (int) (witdhScreen * 0.02);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        frameLayout.addView(textView);
        textView.setText("Watch Video");

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping only shows a short toast; any exception from showing it is swallowed.
                try {
                    Toast.makeText(HowToTurnOffActivity.this, "Coming soon!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });

        textView = new TextView(this);
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutTop.addView(textView);
        // Centred in the block, so it falls between the top-anchored button and the
        // bottom-anchored language strip added next.
        textView.setText("OR");

        // The language strip is added to the same 16% block, so its 8% height occupies the lower
        // half of that block.
        showButtomAfter_before(layoutTop);

    }
    /**
     * Fills the fixed top bar: a square back icon 2.3% of screen height wide (53 px at 2340), 4%
     * of the width from the left and vertically centred, and a title starting at 16% of the width.
     */
    public void initTitle() {
        ImageView image = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (heightScreen * 0.023), (int) (heightScreen * 0.023));
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = (int) (witdhScreen * 0.04);
        image.setLayoutParams(layoutParams);
        layoutTop.addView(image);
        Glide.with(this).load(Uri.parse("file:///android_asset/icon/back.png")).into(image);
        // The white tint is a view property, so it applies to whatever drawable Glide later
        // delivers.
        image.setColorFilter(Color.WHITE);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Closes this screen and returns to the previous one in the task.
               finish();
            }
        });

        TextView textView = new TextView(this);
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        layoutParams.leftMargin = (int) (witdhScreen * 0.16);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutTop.addView(textView);
        textView.setText("How to turn off Nokia launcher?");
    }
}
