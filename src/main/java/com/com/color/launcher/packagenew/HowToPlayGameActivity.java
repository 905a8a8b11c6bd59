/*
 * Builds a scrolling tutorial screen in code on top of the activity_met2 layout: a title strip
 * with a back arrow, then a block holding a video button, an "OR" label, a row of three language
 * tags, and two instruction texts each followed by an asset image. Every position is an absolute
 * pixel margin computed from the real display size captured in onCreate, so witdhScreen and
 * heightScreen must be set before any helper runs. The language choice lives in the static
 * style_english, which selects one of the DataToturialLangeous arrays into
 * DataToturialLangeous.currentLangue. Tapping a tag swaps that shared array and re-texts the views
 * recorded in listTextView by index.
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

public class HowToPlayGameActivity extends Activity {
    /**
     * Static, so the value is shared by every instance of this activity and kept while the class
     * stays loaded; 1, 2 and 3 pick listEnglish4, listHidi4 and listVietNam4, and it starts at 1.
     */
    static int style_english = 1;
    FrameLayout layoutMenu;
    FrameLayout layoutTop;
    ScrollView scrollView;
    LinearLayout layoutCotain;
    FrameLayout layoutAd;
    /**
     * Real display size in pixels, filled in onCreate before any view is built; nearly every size
     * and margin below is a fraction of these two values.
     */
    int witdhScreen;
    int heightScreen;
    FrameLayout layoutRoot;
    /**
     * Instruction texts in display order; on a language change, entry i receives currentLangue[i],
     * so the order added must match the order of the language arrays.
     */
    ArrayList<TextView> listTextView = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from these window calls is printed and ignored, so the screen is still
        // built with default window styling.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // requestWindowFeature only takes effect before setContentView, which is why it
            // precedes the layout inflation below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setStatusBarColor(Color.parseColor("#001e36"));
            window.setNavigationBarColor(Color.parseColor("#001e36"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The inflated layout must contain a FrameLayout with id main_content, which becomes the
        // parent of everything built below.
        setContentView(R.layout.activity_met2);

        Display d = getWindowManager().getDefaultDisplay(); //because height and width of display RELATIVE to current rotation
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the areas under the status and navigation bars, so these are
        // full-screen pixel dimensions.
        d.getRealMetrics(metrics);
        witdhScreen = metrics.widthPixels;
        heightScreen = metrics.heightPixels;
        layoutRoot = findViewById(R.id.main_content);
        layoutRoot.setBackgroundColor(Color.parseColor("#001e36"));
        LinearLayout layoutRoot1 = new LinearLayout(this);
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutRoot1.setLayoutParams(p1);
        layoutRoot.addView(layoutRoot1);

        // With a sum of 100 and zero heights, the title strip gets 8 and the scroll view 92
        // hundredths of the root height.
        layoutRoot1.setWeightSum(100);
        layoutRoot1.setOrientation(LinearLayout.VERTICAL);
        layoutTop = new FrameLayout(this);
        LinearLayout.LayoutParams pTop = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, 10);
        pTop.gravity = Gravity.TOP;
        layoutTop.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, 8));
        layoutRoot1.addView(layoutTop);
        scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, 92));
        layoutRoot1.addView(scrollView);
        layoutCotain = new LinearLayout(this);
        // Full screen width with wrapped height lets the content grow taller than the scroll view
        // so it can scroll.
        FrameLayout.LayoutParams pc = new FrameLayout.LayoutParams(
                witdhScreen,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutCotain.setLayoutParams(pc);
        scrollView.addView(layoutCotain);
        layoutCotain.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams pleft = new LinearLayout.LayoutParams(witdhScreen,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutMenu = new FrameLayout(this);
        layoutAd = new FrameLayout(this);
        layoutMenu.setLayoutParams(pleft);
        layoutAd.setLayoutParams(pleft);
        // layoutMenu sits above layoutAd inside the vertical content column.
        layoutCotain.addView(layoutMenu);
        layoutCotain.addView(layoutAd);

        // initTitle adds into layoutTop, so it must come after layoutTop is created and attached.
        initTitle();
        // At most one branch matches; any value other than 1, 2 or 3 leaves currentLangue as it
        // already was.
        if (style_english == 1) {
            DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish4;
        }
        if (style_english == 2) {
            DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi4;
        }
        if (style_english == 3) {
            DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam4;
        }
        int top = 0;
        // The video button, "OR" label and language tags occupy the first 0.16 of screen height at
        // the top of layoutMenu, above the first text at 0.2.
        initButtonVideo(top);
        // On a 1080 by 2340 display this text sits 32 px from the left and 468 px from the top of
        // layoutMenu.
        TextView textView1 = initText(layoutMenu, DataToturialLangeous.currentLangue[0], 16, Color.parseColor("#ffffff"), (int) (witdhScreen * 0.03), (int) (heightScreen * 0.2));
        listTextView.add(textView1);
        initImage(layoutMenu, Uri.parse("file:///android_asset" + "/nokia/t4_1.jpg"), (int) (witdhScreen * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT, (int) (witdhScreen * 0.2), (int) (heightScreen * 0.26));
        // The image width times 1169/540 estimates how far the first image extends down. At 1080
        // by 2340: 608 + 648 * 1169 / 540 = 608 + 1402 = 2010 px.
        int top1 = (int) (heightScreen * 0.26) + (int) (witdhScreen * 0.6) * 1169 / 540+ (int) (heightScreen * 0.0);

        // Continuing the example, the second text starts at 2010 + 93 = 2103 px and the second
        // image below at 2103 + 147 = 2250 px.
        TextView textView2 = initText(layoutMenu, DataToturialLangeous.currentLangue[1], 16, Color.parseColor("#ffffff"), (int) (witdhScreen * 0.03), top1+(int) (heightScreen * 0.04));
        listTextView.add(textView2);
        initImage(layoutMenu, Uri.parse("file:///android_asset" + "/nokia/t4_2.jpg"), (int) (witdhScreen * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT, (int) (witdhScreen * 0.2), (int) (top1+(int) (heightScreen * 0.04)) + (int) (heightScreen * 0.063));
        int top2 = (int) (witdhScreen * 0.6) * 1169 / 540;
    }

    /**
     * Places an ImageView through Util at the given left and top within root, lets Glide load the
     * URI into it, then attaches it to root.
     */
    public void initImage(FrameLayout root, Uri uri, int size, int height, int left, int top) {
        ImageView img2 = Util.createImageViewLeftTOP(this, left, top, size, height);
        Glide.with(this).load(uri).into(img2);
        root.addView(img2);
    }

    /**
     * Same flow as initImage, but Util.createImageViewCenterTop builds the view, so left and top
     * are applied under that helper's placement.
     */
    public void initImageCenterTop(FrameLayout root, Uri uri, int size, int height, int left, int top) {
        ImageView img2 = Util.createImageViewCenterTop(this, left, top, size, height);
        Glide.with(this).load(uri).into(img2);
        root.addView(img2);
    }

    /**
     * Gravity TOP|LEFT makes the margins act as absolute x and y inside the FrameLayout; size is
     * in sp, so the text scales with the user's font setting.
     */
    public TextView initText(FrameLayout root, String content, int size, int color, int left, int top) {
        TextView txt = new TextView(this);
        FrameLayout.LayoutParams txtParam = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        txtParam.gravity = Gravity.TOP | Gravity.LEFT;
        txtParam.topMargin = top;
        txtParam.leftMargin = left;
        txt.setLayoutParams(txtParam);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        txt.setTextColor(color);
        root.addView(txt);
        txt.setText(content);
        return txt;
    }

    /**
     * Adds three language tags bottom-centred in framePercent. They sit at offsets of minus a
     * quarter, zero and plus a quarter of the screen width, with the stored language highlighted.
     */
    public void showButtomAfter_before(FrameLayout framePercent) {
        // A full-width strip 0.08 of the screen height tall holds the three tags.
        FrameLayout rootLayout = Util.createFrameBottomCenter(this,
                0, 0, witdhScreen, (int) (heightScreen * 0.08));
        framePercent.addView(rootLayout);
        final FrameLayout layoutClassic = Util.createFrameBottomCenter(this,
                -(int) (witdhScreen * 0.5) / 2, 0,
                (int) (witdhScreen * 0.22), (int) ((witdhScreen * 0.2 / 2)));
        // The highlight reflects style_english at build time, so a choice made in an earlier visit
        // is shown highlighted again.
        layoutClassic.setBackgroundResource(style_english == 1 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        rootLayout.addView(layoutClassic);

        // Each tag is 0.22 by 0.1 of the screen width, for example 237 by 108 px at 1080 wide.
        final FrameLayout layoutMulti = Util.createFrameBottomCenter(this, 0, 0,
                (int) (witdhScreen * 0.22), (int) ((witdhScreen * 0.2 / 2)));
        layoutMulti.setBackgroundResource(style_english == 3 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        rootLayout.addView(layoutMulti);
        TextView txtMulti = new TextView(this);
        FrameLayout.LayoutParams pTagT = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        pTagT.gravity = Gravity.CENTER;
        txtMulti.setLayoutParams(pTagT);
        txtMulti.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txtMulti.setTextColor(Color.parseColor("#ffffff"));
        layoutMulti.addView(txtMulti);
        txtMulti.setText("VN");


        TextView txtClassic = new TextView(this);
        FrameLayout.LayoutParams pTagT1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        pTagT1.gravity = Gravity.CENTER;
        txtClassic.setLayoutParams(pTagT1);
        txtClassic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txtClassic.setTextColor(Color.parseColor("#ffffff"));
        layoutClassic.addView(txtClassic);
        txtClassic.setText("ENGLISH");

        final FrameLayout layoutSurvival = Util.createFrameBottomCenter(this, (int) (witdhScreen * 0.5) / 2, 0,
                (int) (witdhScreen * 0.22), (int) ((witdhScreen * 0.2 / 2)));
        layoutSurvival.setBackgroundResource(style_english == 2 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        rootLayout.addView(layoutSurvival);

        TextView txtSurvival = new TextView(this);

        // pTagT1 is reused here, so txtClassic and txtSurvival share one params object and a
        // change to it affects both.
        txtSurvival.setLayoutParams(pTagT1);
        txtSurvival.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txtSurvival.setTextColor(Color.parseColor("#ffffff"));
        layoutSurvival.addView(txtSurvival);
        txtSurvival.setText("हिडि");

        // Highlights this tag, stores 3, runs the same selection chain as onCreate to pick
        // listVietNam4, then rewrites the tracked texts.
        layoutMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSurvival.setBackgroundResource(R.drawable.color_tag_text);
                layoutClassic.setBackgroundResource(R.drawable.color_tag_text);
                layoutMulti.setBackgroundResource(R.drawable.color_select_tag);
                style_english = 3;
                if (style_english == 1) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish4;
                }
                if (style_english == 2) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi4;
                }
                if (style_english == 3) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam4;
                }
                // The length check skips views beyond the end of the chosen array, leaving their
                // old text in place instead of throwing.
                for (int i = 0; i < listTextView.size(); i++) {
                    if (DataToturialLangeous.currentLangue.length > i)
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                }

            }
        });
        // Same steps as the "VN" tag, but it stores 2, so the chain picks listHidi4.
        layoutSurvival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSurvival.setBackgroundResource(R.drawable.color_select_tag);
                layoutClassic.setBackgroundResource(R.drawable.color_tag_text);
                layoutMulti.setBackgroundResource(R.drawable.color_tag_text);
                style_english = 2;
                if (style_english == 1) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish4;
                }
                if (style_english == 2) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi4;
                }
                if (style_english == 3) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam4;
                }
                for (int i = 0; i < listTextView.size(); i++) {
                    if (DataToturialLangeous.currentLangue.length > i)
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                }

            }
        });
        // Same steps again, storing 1, so the chain picks listEnglish4.
        layoutClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSurvival.setBackgroundResource(R.drawable.color_tag_text);
                layoutClassic.setBackgroundResource(R.drawable.color_select_tag);
                layoutMulti.setBackgroundResource(R.drawable.color_tag_text);
                style_english = 1;
                if (style_english == 1) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listEnglish4;
                }
                if (style_english == 2) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listHidi4;
                }
                if (style_english == 3) {
                    DataToturialLangeous.currentLangue = DataToturialLangeous.listVietNam4;
                }
                for (int i = 0; i < listTextView.size(); i++) {
                    if (DataToturialLangeous.currentLangue.length > i)
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                }

            }
        });
    }

    /**
     * Walks the tree depth first and invalidates only leaf views; nested ViewGroups are descended
     * into but not invalidated themselves.
     */
    public void invalidateRecursive(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                invalidateRecursive((ViewGroup) child);
            } else {
                child.invalidate();
            }
        }
    }

    /**
     * Builds a frame 0.16 of the screen height tall at the given top in layoutMenu holding the
     * video tag at its top, an "OR" label at its centre, and the language row at its bottom.
     */
    public void initButtonVideo(int top) {
        FrameLayout rootCahange = Util.createFrameTopCenter(this, 0, top,
                witdhScreen, (int) (heightScreen * 0.16));
        layoutMenu.addView(rootCahange);

        // The tag is 0.45 of the width wide and 0.125 of the width tall, for example 486 by 135 px
        // at 1080 wide.
        FrameLayout frameTag = Util.createFrameTopCenter(HowToPlayGameActivity.this, 0, 0,
                (int) (witdhScreen * 0.45),
                (int) ((witdhScreen * 0.2 / 1.6)));
        frameTag.setBackgroundResource(R.drawable.color_select_tag);
        rootCahange.addView(frameTag);
        // A square icon of width * 0.2 / 2.3, about 93 px at 1080 wide, inset 0.03 of the width
        // from the tag's left.
        ImageView img = Util.createImageViewLeftCenter(HowToPlayGameActivity.this,
                (int) (witdhScreen * 0.03),
                0, (int) (witdhScreen * 0.2 / 2.3), (int) (witdhScreen * 0.2 / 2.3));
        Glide.with(HowToPlayGameActivity.this).load(Uri.parse("file:///android_asset" + "/lr/" + "youtube.png")).
                into(img);
        frameTag.addView(img);
        TextView cr = new TextView(HowToPlayGameActivity.this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = (int) (witdhScreen * 0.02);
        cr.setLayoutParams(lp);
        cr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cr.setTextColor(Color.parseColor("#ffffff"));
        frameTag.addView(cr);
        cr.setText("Watch Video");
        // Tapping only shows a short toast; any exception from showing it is swallowed.
        frameTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Toast.makeText(HowToPlayGameActivity.this,"Coming soon!",Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
        TextView orText = new TextView(HowToPlayGameActivity.this);
        FrameLayout.LayoutParams lpor = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lpor.gravity = Gravity.CENTER;

        orText.setLayoutParams(lpor);
        orText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        orText.setTextColor(Color.parseColor("#ffffff"));
        rootCahange.addView(orText);
        orText.setText("OR");
        // Adds the language row into this same frame, so it shares the 0.16 height with the video
        // tag and the "OR" label.
        showButtomAfter_before(rootCahange);
    }

    /**
     * Fills layoutTop with a back arrow at the left and a fixed English heading, both vertically
     * centred in the strip.
     */
    public void initTitle() {
        ImageView imageView2 = new ImageView(HowToPlayGameActivity.this);
        // The icon is square and sized from the height, 53 px on a 2340 px tall display; the white
        // filter tints whatever Glide loads.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int)(heightScreen * 0.023),
                (int) (heightScreen * 0.023));
        layoutParams2.gravity = Gravity.CENTER | Gravity.LEFT;
        layoutParams2.leftMargin = (int) (witdhScreen * 0.04);
        imageView2.setLayoutParams(layoutParams2);
        layoutTop.addView(imageView2);
        Glide.with(this).load(Uri.parse("file:///android_asset" + "/icon/" + "back.png")).into(imageView2);
        imageView2.setColorFilter(Color.WHITE);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whatever screen started it; style_english keeps
                // the last choice.
                HowToPlayGameActivity.this.finish();
            }
        });

        TextView txtMode = new TextView(HowToPlayGameActivity.this);
        FrameLayout.LayoutParams layoutParams22 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams22.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        // The heading starts at 0.16 of the width, clear of the arrow that begins at 0.04.
        layoutParams22.leftMargin = (int) (witdhScreen * 0.16);

        txtMode.setLayoutParams(layoutParams22);
        txtMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        txtMode.setTextColor(Color.parseColor("#ffffff"));
        layoutTop.addView(txtMode);
        txtMode.setText("How to play classic snake game?");
    }
}
