/*
 * Builds, entirely in code, a scrolling how-to screen with a back button and title in a top bar, a
 * "Watch Video" button, three language tabs, and three captioned images placed by absolute top
 * margins inside one FrameLayout. onCreate measures the real screen first, and every helper sizes
 * and positions views as fractions of witdhScreen and heightScreen, so those fields must be set
 * before any helper runs. The captions are kept in listTextView in display order, and each tab
 * click rewrites them from DataToturialLangeous.currentLangue, which is chosen from the static
 * style_english. Because style_english is static, later instances in the same process open with
 * the last chosen language.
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
import android.view.ViewGroup.LayoutParams;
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

/**
 * Tutorial screen whose whole view tree, apart from the inflated root, is created in onCreate.
 */
public class HowToSetActivity extends Activity {
    /**
     * Vertical container inside the scroll view that holds layoutMenu and then layoutAd.
     */
    LinearLayout layoutCotain;
    /**
     * layoutMenu receives all tutorial content at absolute margins; layoutAd is stacked below it
     * but nothing is placed in it here.
     */
    FrameLayout layoutTop,layoutMenu,layoutAd,layoutRoot;
    ScrollView scrollView;
    /**
     * Real display size in pixels, including system bar areas, used as the base for every size and
     * margin.
     */
    int witdhScreen,heightScreen;
    /**
     * Step captions in order; entry i is relabelled with currentLangue[i] when a tab is clicked.
     */
    ArrayList<TextView> listTextView=new ArrayList<>();
    /**
     * Language code: 1 selects listEnglish1, 2 selects listHidi1, 3 selects listvietnam1; static,
     * so it outlives the activity instance.
     */
    static int style_english=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling is wrapped so that a failure is only printed and the screen is still
        // built; requestWindowFeature has to run before setContentView below, or the platform
        // rejects it.
        try {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            w.setStatusBarColor(Color.parseColor("#001e36"));
            w.setNavigationBarColor(Color.parseColor("#001e36"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Must come before findViewById on main_content.
        setContentView(R.layout.activity_met2);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bar areas, unlike getMetrics.
        display.getRealMetrics(metrics);
        witdhScreen = metrics.widthPixels;
        heightScreen = metrics.heightPixels;
        layoutRoot=findViewById(R.id.main_content);
        layoutRoot.setBackgroundColor(Color.parseColor("#001e36"));
        LinearLayout layoutmain = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParamsAll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        layoutmain.setLayoutParams(layoutParamsAll);
        layoutRoot.addView(layoutmain);
        // With weightSum 100, the zero-height children share the height as 8 for the top bar and
        // 92 for the scroll view.
        layoutmain.setWeightSum(100);
        layoutmain.setOrientation(LinearLayout.VERTICAL);

        layoutTop=new FrameLayout(this);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 10);
        params.gravity=Gravity.TOP;
        layoutTop.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 8));
        layoutmain.addView(layoutTop);


        scrollView=new ScrollView(this);


        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 92);

        scrollView.setLayoutParams(params2);
        layoutmain.addView(scrollView);

        layoutCotain=new LinearLayout(this);
        // FrameLayout params because a ScrollView lays out its child as a FrameLayout;
        // wrap-content height lets the content grow past the screen so it scrolls.
        LayoutParams paramsLayoutCotain=new FrameLayout.LayoutParams(witdhScreen, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCotain.setLayoutParams(paramsLayoutCotain);
        scrollView.addView(layoutCotain);
        layoutCotain.setOrientation(LinearLayout.VERTICAL);



        // One params object is shared by both frames, so a change to it affects both.
        LayoutParams paramsFramlay = new LinearLayout.LayoutParams(witdhScreen, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutMenu=new FrameLayout(this);
        layoutAd=new FrameLayout(this);
        layoutMenu.setLayoutParams(paramsFramlay);
        layoutAd.setLayoutParams(paramsFramlay);
        layoutCotain.addView(layoutMenu);
        layoutCotain.addView(layoutAd);

        // Needs layoutTop, so it runs after the top bar is created.
        initTitle();
        // Picks the caption array from the saved language; a value outside 1 to 3 leaves
        // currentLangue as it already was.
        if(style_english==1){
            DataToturialLangeous.currentLangue=DataToturialLangeous.listEnglish1;
        }
        if(style_english==2){
            DataToturialLangeous.currentLangue=DataToturialLangeous.listHidi1;
        }
        if(style_english==3){
            DataToturialLangeous.currentLangue=DataToturialLangeous.listvietnam1;
        }

        // heightScreen*0 is 0, so the video block starts at the top of layoutMenu; it also adds
        // the language tabs.
        initButtonVideo((int)(heightScreen*0));
        // First caption at 20% of the screen height, inside the 16%-high video block area plus a
        // gap.
        TextView textView = initText(layoutMenu, DataToturialLangeous.currentLangue[0]
                ,16,(Color.parseColor("#ffffff")),(int)(witdhScreen*0.03),(int)(heightScreen*(0.2)));
        listTextView.add(textView);
        // Image width is 60% of the screen with a 20% left margin, so it is horizontally centred;
        // its top sits at 26% of the height.
        initImage(layoutMenu,Uri.parse("file:///android_asset/nokia/t1_1.jpg"),(int)(witdhScreen*(0.6)),ViewGroup.LayoutParams.WRAP_CONTENT,(int)(witdhScreen*(0.2)),(int)(heightScreen*(0.26)));

        // images are laid out with an aspect ratio of 540x1014
        int margintop= (int)(heightScreen*0);
        // margintop becomes the bottom of the first image, with height taken as width*1014/540;
        // for a 1080x2340 screen: 608 + 648*1014/540 (integer 1216) = 1824, and the caption goes
        // at 93 + 1824 = 1917.
        margintop = (int)(heightScreen*0.26)+(int)(witdhScreen*(0.6))*1014/540+margintop;
        textView = initText(layoutMenu, DataToturialLangeous.currentLangue[1]
                ,16,(Color.parseColor("#ffffff")),(int)(witdhScreen*0.03),(int)(heightScreen*(0.04))+margintop);
        listTextView.add(textView);

        // For 1080x2340, margintop = 93 + 1824 = 1917 and the second image top is 147 + 1917 =
        // 2064.
        margintop = (int)(heightScreen*0.04)+margintop;
        initImage(layoutMenu,Uri.parse("file:///android_asset/nokia/t1_2.jpg"),(int)(witdhScreen*(0.6)),ViewGroup.LayoutParams.WRAP_CONTENT,(int)(witdhScreen*(0.2)),(int)(heightScreen*(0.063))+margintop);

        // Adds one image height and a gap; for 1080x2340: 1216 + 156 + 1917 = 3289, so the third
        // caption is at 46 + 3289 = 3335.
        margintop = (int)(witdhScreen*0.6)*1014/540+(int)(heightScreen*(0.067))+margintop;
        textView = initText(layoutMenu, DataToturialLangeous.currentLangue[2]
                ,16,(Color.parseColor("#ffffff")),(int)(witdhScreen*0.03),(int)(heightScreen*(0.02))+margintop);
        listTextView.add(textView);

        // For 1080x2340, margintop = 23 + 3289 = 3312 and the third image top is 140 + 3312 =
        // 3452.
        margintop = (int)(heightScreen*0.01)+margintop;
        initImage(layoutMenu,Uri.parse("file:///android_asset/nokia/t1_3.jpg"),(int)(witdhScreen*(0.6)),ViewGroup.LayoutParams.WRAP_CONTENT,(int)(witdhScreen*(0.2)),(int)(heightScreen*(0.06))+margintop);
        margintop = (int)(witdhScreen*0.6)*540/1014+margintop;
    }
    /**
     * Creates the view through Util.createImageViewLeftTOP with margins then size, starts an
     * asynchronous Glide load from the given URI, and attaches the view to the frame.
     */
    public void initImage(FrameLayout frameLayout, Uri uri ,int w ,int h,int magin, int tpmagin){
        ImageView iconBook=Util.createImageViewLeftTOP(HowToSetActivity.this,magin ,tpmagin,w,h);
        Glide.with(this).load(uri).into(iconBook);
        frameLayout.addView(iconBook);
    }
    /**
     * Same as initImage but places the view with Util.createImageViewCenterTop.
     */
    public void initImageCenterTop(FrameLayout frameLayout, Uri uri ,int w ,int h,int magin, int tpmagin){
        ImageView iconBook=Util.createImageViewCenterTop(HowToSetActivity.this,magin ,tpmagin,w,h);
        Glide.with(this).load(uri).into(iconBook);
        frameLayout.addView(iconBook);
    }
    /**
     * Adds a wrap-content label at the given left and top margins, with size in sp; returns it so
     * the caller can register it in listTextView for relabelling.
     */
    public TextView initText(FrameLayout relativeLayout,String sring,int textSize,int coler,int magin, int tpmagin){
        TextView title = new TextView(this);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.LEFT|Gravity.TOP;
        params.topMargin=tpmagin;
        params.leftMargin=magin;
        title.setLayoutParams(params);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        title.setTextColor(coler);
        relativeLayout.addView(title);
        title.setText(sring);
        return title;
    }
    /**
     * Adds a full-width bar, 8% of the screen height, at the bottom centre of the given frame,
     * holding three tabs 22% of the width wide and 10% of the width tall; for width 1080 each tab
     * is 237x108, with offsets of -270, 0 and 270 passed for the English, VN and Hindi tabs.
     */
    public void showButtomAfter_before(FrameLayout frameLayout){
        FrameLayout frameLayout1= Util.createFrameBottomCenter(this,0 ,0,(int)(witdhScreen) ,(int)(heightScreen*0.08));
        frameLayout.addView(frameLayout1);

        FrameLayout frameLayout2= Util.createFrameBottomCenter(this,-(int)(witdhScreen*0.5)/2 ,0,(int)(witdhScreen*0.22) ,(int)((witdhScreen*0.2)/2));
        // Each tab is drawn selected only if it matches style_english at build time.
        frameLayout2.setBackgroundResource(style_english == 1 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLayout1.addView(frameLayout2);

        FrameLayout frameLayout3= Util.createFrameBottomCenter(this,0 ,0,(int)(witdhScreen*0.22) ,(int)((witdhScreen*0.2)/2));
        frameLayout3.setBackgroundResource(style_english == 3 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLayout1.addView(frameLayout3);
        TextView textView=new TextView(this);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        frameLayout3.addView(textView);
        textView.setText("VN");

        TextView textViewfirsst=new TextView(this);
        params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        textViewfirsst.setLayoutParams(params);
        textViewfirsst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewfirsst.setTextColor(Color.parseColor("#ffffff"));
        frameLayout2.addView(textViewfirsst);
        textViewfirsst.setText("ENGLISH");


        FrameLayout frameLayout4= Util.createFrameBottomCenter(this,(int)(witdhScreen*0.5)/2 ,0,(int)(witdhScreen*0.22) ,(int)((witdhScreen*0.2)/2));
        frameLayout4.setBackgroundResource(style_english == 2 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLayout1.addView(frameLayout4);

        TextView textViewfirst3=new TextView(this);
        // Reuses the centred params object from the English label; the two labels share one
        // LayoutParams instance.
        textViewfirst3.setLayoutParams(params);
        textViewfirst3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewfirst3.setTextColor(Color.parseColor("#ffffff"));
        frameLayout4.addView(textViewfirst3);
        textViewfirst3.setText("हिडि");

        // VN tab: highlights itself, clears the other two, stores 3 and switches to listvietnam1.
        frameLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout4.setBackgroundResource(R.drawable.color_tag_text);
                frameLayout2.setBackgroundResource(R.drawable.color_tag_text);
                frameLayout3.setBackgroundResource(R.drawable.color_select_tag);
                style_english=3;
                if(style_english==1){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listEnglish1;
                }
                if(style_english==2){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listHidi1;
                }
                if(style_english==3){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listvietnam1;
                }
                // Relabels captions by index; the length check stops at the shorter array, so
                // captions beyond it keep their old text.
                for(int i=0;i<listTextView.size();i++){
                    if(DataToturialLangeous.currentLangue.length>i){
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
        // Hindi tab: highlights itself, stores 2 and switches to listHidi1 before relabelling.
        frameLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout4.setBackgroundResource(R.drawable.color_select_tag);
                frameLayout2.setBackgroundResource(R.drawable.color_tag_text);
                frameLayout3.setBackgroundResource(R.drawable.color_tag_text);
                style_english=2;
                if(style_english==1){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listEnglish1;
                }
                if(style_english==2){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listHidi1;
                }
                for(int i=0;i<listTextView.size();i++){
                    if(DataToturialLangeous.currentLangue.length>i){
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
        // English tab: highlights itself, stores 1 and switches to listEnglish1 before
        // relabelling.
        frameLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout2.setBackgroundResource(R.drawable.color_select_tag);
                frameLayout4.setBackgroundResource(R.drawable.color_tag_text);
                frameLayout3.setBackgroundResource(R.drawable.color_tag_text);
                style_english=1;
                if(style_english==1){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listEnglish1;
                }
                if(style_english==2){
                    DataToturialLangeous.currentLangue=DataToturialLangeous.listHidi1;
                }
                for(int i=0;i<listTextView.size();i++){
                    if(DataToturialLangeous.currentLangue.length>i){
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
    }



    /**
     * Walks the tree depth first and invalidates only leaf views; ViewGroups themselves are not
     * invalidated.
     */
    public void invalidateRecursive(ViewGroup viewGroup){
        for (int i = 0; i <viewGroup.getChildCount() ; i++) {
            View view=viewGroup.getChildAt(i);
            if(view instanceof ViewGroup){
                invalidateRecursive((ViewGroup)view);
            }else {
                view.invalidate();
            }
        }
    }
    /**
     * Adds a block 16% of the screen height at the top centre of layoutMenu, offset by magin,
     * holding the video button, an "OR" label and the language tabs; for width 1080 the button is
     * 486x135 and its icon 93x93.
     */
    public void initButtonVideo(int magin){
        FrameLayout frameLayout= Util.createFrameTopCenter(this,0 ,magin,witdhScreen ,(int)(heightScreen*0.16));
        layoutMenu.addView(frameLayout);
        FrameLayout frameLayout1= Util.createFrameTopCenter(this,0 ,0,(int)(witdhScreen*0.45) ,(int)((witdhScreen*0.2)/1.6));
        frameLayout1.setBackgroundResource(R.drawable.color_select_tag);
        frameLayout.addView(frameLayout1);


        ImageView imgclearButton=Util.createImageViewLeftCenter(HowToSetActivity.this,(int)(witdhScreen*0.03) ,0,(int)((witdhScreen*0.2)/2.3),(int)((witdhScreen*0.2)/2.3));
        Glide.with(this).load(Uri.parse("file:///android_asset/lr/youtube.png")).into(imgclearButton);
        frameLayout1.addView(imgclearButton);

        TextView textView=new TextView(this);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        params.leftMargin=(int)(witdhScreen*0.02);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        frameLayout1.addView(textView);
        textView.setText("Watch Video");
        // The button only shows a toast; any exception from it is ignored.
        frameLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Toast.makeText(HowToSetActivity.this,"Coming soon!",Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                }

            }
        });

        // "OR" is centred in the block, between the button at its top and the tabs at its bottom.
        TextView text=new TextView(this);
        params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        text.setLayoutParams(params);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTextColor(Color.parseColor("#ffffff"));
        frameLayout.addView(text);
        text.setText("OR");
        // The tabs are attached to the same block, so they are bottom-centred inside its 16%
        // height.
        showButtomAfter_before(frameLayout);
    }






    /**
     * Fills layoutTop with a back icon, a square 2.3% of the screen height at a 4% left margin,
     * and a title at a 16% left margin, both vertically centred.
     */
    public  void initTitle(){
        ImageView imgclearButton=new ImageView(this);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams((int) (heightScreen* 0.023),(int) (heightScreen*0.023));
        params.gravity=Gravity.LEFT| Gravity.CENTER_VERTICAL;
        params.leftMargin=(int) (witdhScreen*0.04);
        imgclearButton.setLayoutParams(params);
        layoutTop.addView(imgclearButton);
        Glide.with(this).load(Uri.parse("file:///android_asset/icon/back.png")).into(imgclearButton);
        // Tints the icon white whatever colours the loaded image has.
        imgclearButton.setColorFilter(Color.WHITE);

        imgclearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action of the back icon.
                HowToSetActivity.this.finish();
            }
        });
        TextView textView=new TextView(this);
        FrameLayout.LayoutParams params1=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity=Gravity.LEFT| Gravity.CENTER_VERTICAL;
        params1.leftMargin=(int) (witdhScreen*0.16);
        textView.setLayoutParams(params1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutTop.addView(textView);
        textView.setText("How to set Nokia launcher?");

    }
}
