/*
 * Builds a how-to tutorial screen entirely in code: a top bar with a back arrow and a title, then
 * a scrolling area holding a "Watch Video" button, a three-tab language switch, and two
 * instruction texts, each followed by a screenshot. onCreate reads the real display size first,
 * because every size and margin is a fraction of witdhScreen or heightScreen. The instruction
 * texts come from DataToturialLangeous.currentLangue, which is chosen from style_english. Each
 * language tab resets currentLangue and rewrites every TextView kept in listTextView by its index.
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

public class HowToOpenAppActivity extends  Activity{
    /**
     * Holds the button, the language switch and the instruction texts and images; as a FrameLayout
     * it places each child by its own top and left margins, so children do not push each other
     * down.
     */
    FrameLayout layoutMenu;
    FrameLayout layoutRoot;
    FrameLayout layoutTop;
    FrameLayout layoutAd;
    int witdhScreen,heightScreen;
    /**
     * This is static, so the last selected language outlives this activity within the process.
     */
    static int style_english=1;
    /**
     * Instruction TextViews in the order they were created; index i is relabelled with
     * currentLangue[i], so adding a text here must match the order of the language arrays.
     */
    ArrayList<TextView> listTextView=new ArrayList<>();
    LinearLayout layoutCotain;
    ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // requestWindowFeature must run before setContentView, which is why the window setup
            // comes first; any exception from these calls is printed and the screen is still
            // built.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setStatusBarColor(Color.parseColor("#001e36"));
            window.setNavigationBarColor(Color.parseColor("#001e36"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_met2);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics gives the full physical size, including system bars, so fractions of
        // heightScreen are fractions of the whole panel, not of the visible content area.
        display.getRealMetrics(outMetrics);
        witdhScreen = outMetrics.widthPixels;
        heightScreen = outMetrics.heightPixels;
        layoutRoot = findViewById(R.id.main_content);
        layoutRoot.setBackgroundColor(Color.parseColor("#001e36"));

        LinearLayout main=new LinearLayout(this);
        main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        layoutRoot.addView(main);
        // With weightSum 100, the heights below split the column 8 to 92 between the top bar and
        // the scroll area.
        main.setWeightSum(100);
        main.setOrientation(LinearLayout.VERTICAL);

        layoutTop=new FrameLayout(this);
        LinearLayout.LayoutParams paramsTop=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,10);
        paramsTop.gravity=Gravity.TOP;
        layoutTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,8));
        main.addView(layoutTop);

        scrollView=new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,92));
        main.addView(scrollView);

        layoutCotain=new LinearLayout(this);
        // The content column is fixed to the screen width and wraps its height, so the ScrollView
        // scrolls once layoutMenu grows taller than the 92 percent slot.
        FrameLayout.LayoutParams paramsViewPager=new FrameLayout.LayoutParams(witdhScreen, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCotain.setLayoutParams(paramsViewPager);
        scrollView.addView(layoutCotain);
        layoutCotain.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(witdhScreen, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutMenu=new FrameLayout(this);
        layoutAd=new FrameLayout(this);

        layoutMenu.setLayoutParams(params);
        layoutAd.setLayoutParams(params);
        layoutCotain.addView(layoutMenu);
        layoutCotain.addView(layoutAd);
        // initTitle needs layoutTop and the screen size, both set above, so it cannot move
        // earlier.
        initTitle();

        int margin=0;
        // Picks the text array before any instruction text is created; a style_english value other
        // than 1, 2 or 3 leaves currentLangue as it already was.
        if( style_english==1){
            DataToturialLangeous.currentLangue= DataToturialLangeous.listEnglish5;
        }
        if( style_english==2){
            DataToturialLangeous.currentLangue= DataToturialLangeous.listHidi5;
        }
        if( style_english==3){
            DataToturialLangeous.currentLangue= DataToturialLangeous.listVietnam5;
        }
        // The button frame sits at top margin 0 and is 16 percent of the screen height tall, so
        // the first text placed at 20 percent lands just below it.
        initButtonVideo((int) ( heightScreen*0.0));
        int  widthImage=(int)  ((witdhScreen*0.6));;
        // The image height keeps a 540 by 1169 aspect ratio with integer division; for a 1080 wide
        // screen, widthImage is 648 and heightImage is 648*1169/540 = 1402.
        int  heightImage=widthImage*1169/540;
        int  marginLeftImage=(int)  ((witdhScreen*0.2));
        int marginTopImage=(int)  ((heightScreen*0.26));
        margin= (int) ( heightScreen *0.0);
        TextView textView1 =   initText( layoutMenu, DataToturialLangeous.currentLangue[0],16,  Color.parseColor("#ffffff"), (int) (witdhScreen *0.03), (int) ( heightScreen *0.2));
        listTextView.add(textView1);
        // The image view's height is WRAP_CONTENT, but heightImage is still used below to place
        // the next text as if the image had that height.
        initImage(layoutMenu, Uri.parse("file:///android_asset/nokia/t5_1.jpg"),widthImage,ViewGroup.LayoutParams.WRAP_CONTENT,marginLeftImage,marginTopImage);
        widthImage=(int)  ((witdhScreen*0.6));

        // Accumulates the top of the next block by hand. On a 1080 by 2340 screen, marginTopImage
        // is 608, so margin becomes 608 + 1402 = 2010, and the second text sits at 2010 + 93 =
        // 2103.
        margin+=marginTopImage+heightImage + (int) ( heightScreen *0.0);
        TextView textView2 =   initText( layoutMenu, DataToturialLangeous.currentLangue[1],16,  Color.parseColor("#ffffff"), (int) (witdhScreen *0.03), margin + (int) ( heightScreen *0.04));
        listTextView.add(textView2);
        heightImage=widthImage*1169/540;
        marginLeftImage=(int)  ((witdhScreen*0.2));
        marginTopImage=(int)  ((heightScreen*0.063));
        // The second image goes under the second text at margin plus 4 percent plus 6.3 percent of
        // the height; on the same screen that is 2103 + 147 = 2250.
        initImage(layoutMenu,Uri.parse("file:///android_asset/nokia/t5_2.jpg"), widthImage,ViewGroup.LayoutParams.WRAP_CONTENT,marginLeftImage,  (margin + (int) ( heightScreen *0.04))+marginTopImage);



    }
    /**
     * Creates an image view through Util with the given margins and size, loads the URI with Glide
     * into it, and adds it to the given layout.
     */
    public void initImage(FrameLayout layout,Uri uri,int widthImage,int heightImage,int marginLeftImage,int marginTopImage){
        ImageView icon= Util.createImageViewLeftTOP(this,marginLeftImage,marginTopImage,widthImage,heightImage);
        Glide.with(this).load(uri).into(icon);
        layout.addView(icon);

    }
    public void initImageCenterTop(FrameLayout layout,Uri uri,int widthImage,int heightImage,int marginLeftImage,int marginTopImage){
        ImageView icon= Util.createImageViewCenterTop(this,marginLeftImage,marginTopImage,widthImage,heightImage);
        Glide.with(this).load(uri).into(icon);
        layout.addView(icon);

    }
    /**
     * Adds a white-capable, wrap-sized label pinned to the top left of the layout at the given
     * margins, with the size in sp. It returns the view so callers can keep it for relabelling.
     */
    public  TextView initText( FrameLayout layout, String title, int textSize, int color, int leftMargin, int margin){
        TextView txtTitle = new TextView(this);
        FrameLayout.LayoutParams paramsTittle= new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTittle.gravity= Gravity.LEFT|Gravity.TOP;
        paramsTittle.topMargin=margin;
        paramsTittle.leftMargin=leftMargin;
        txtTitle.setLayoutParams(paramsTittle);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        txtTitle.setTextColor( color);
        layout.addView(txtTitle);
        txtTitle.setText(title);
        return  txtTitle;

    }
    public void showButtomAfter_before(FrameLayout layout){
        // Full-width strip, 8 percent of the screen height tall, that holds the three language
        // tabs.
        FrameLayout frameLanguge = Util.createFrameBottomCenter(this, 0 , 0, (int) (witdhScreen), (int) (0.08 *heightScreen));
        layout.addView(frameLanguge);
        // The tabs differ only in the first position argument: minus a quarter of the width, zero,
        // and plus a quarter. For a 1080 wide screen that is -270, 0 and 270, and each tab is 237
        // by 108.
        FrameLayout layoutSelArg =  Util.createFrameBottomCenter(this, -(int)(witdhScreen*0.5)/2 , 0, (int) (witdhScreen*0.22), (int) (witdhScreen*0.2/2.0));
        // The initial highlight follows the static style_english, so the tab chosen last time is
        // shown as selected.
        layoutSelArg.setBackgroundResource(style_english == 1 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLanguge.addView(layoutSelArg);
        FrameLayout layoutSelVn =  Util.createFrameBottomCenter(this, 0 , 0, (int) (witdhScreen*0.22), (int) (witdhScreen*0.2/2.0));
        layoutSelVn.setBackgroundResource(style_english == 3 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLanguge.addView(layoutSelVn);

        TextView textView= new TextView(this);
        FrameLayout.LayoutParams paramsText= new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.gravity= Gravity.CENTER;
        textView.setLayoutParams(paramsText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutSelVn.addView(textView);
        textView.setText("VN");

        TextView textEn= new TextView(this);
        FrameLayout.LayoutParams paramsTextEN= new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTextEN.gravity= Gravity.CENTER;
        textEn.setLayoutParams(paramsTextEN);
        textEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textEn.setTextColor(Color.parseColor("#ffffff"));
        layoutSelArg.addView(textEn);
        textEn.setText("ENGLISH");

        FrameLayout layoutSelHidi =  Util.createFrameBottomCenter(this, (int)(witdhScreen*0.5)/2 , 0, (int) (witdhScreen*0.22), (int) (witdhScreen*0.2/2.0));
        layoutSelHidi.setBackgroundResource(style_english == 2 ? R.drawable.color_select_tag : R.drawable.color_tag_text);
        frameLanguge.addView(layoutSelHidi);

        TextView textHid= new TextView(this);
        // Reuses the English label's layout params, so both labels share one centred params
        // object.
        textHid.setLayoutParams(paramsTextEN);
        textHid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textHid.setTextColor(Color.parseColor("#ffffff"));
        layoutSelHidi.addView(textHid);
        textHid.setText("हिडी");

        layoutSelVn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler sets all three backgrounds so exactly one tab appears selected,
                // then stores its language number before choosing the array.
                layoutSelHidi.setBackgroundResource(R.drawable.color_tag_text);
                layoutSelArg.setBackgroundResource(R.drawable.color_tag_text);
                layoutSelVn.setBackgroundResource(R.drawable.color_select_tag);
                style_english=3;
                if( style_english==1){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listEnglish5;
                }
                if( style_english==2){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listHidi5;
                }
                if( style_english==3){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listVietnam5;
                }
                // The length check skips any TextView whose index is beyond the array, so a
                // shorter language array leaves those labels unchanged instead of throwing.
                for (int i = 0; i < listTextView.size(); i++) {
                    if(DataToturialLangeous.currentLangue.length>i){
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });
        layoutSelHidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSelHidi.setBackgroundResource(R.drawable.color_select_tag);
                layoutSelArg.setBackgroundResource(R.drawable.color_tag_text);
                layoutSelVn.setBackgroundResource(R.drawable.color_tag_text);
                style_english=2;
                if( style_english==1){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listEnglish5;
                }
                if( style_english==2){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listHidi5;
                }
                if( style_english==3){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listVietnam5;
                }
                for (int i = 0; i < listTextView.size(); i++) {
                    if(DataToturialLangeous.currentLangue.length>i){
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }

            }
        });
        layoutSelArg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSelArg.setBackgroundResource(R.drawable.color_select_tag);
                layoutSelHidi.setBackgroundResource(R.drawable.color_tag_text);
                layoutSelVn.setBackgroundResource(R.drawable.color_tag_text);
                style_english=1;
                if( style_english==1){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listEnglish5;
                }
                if( style_english==2){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listHidi5;
                }
                if( style_english==3){
                    DataToturialLangeous.currentLangue= DataToturialLangeous.listVietnam5;
                }
                for (int i = 0; i < listTextView.size(); i++) {
                    if(DataToturialLangeous.currentLangue.length>i){
                        listTextView.get(i).setText(DataToturialLangeous.currentLangue[i]);
                    }
                }
            }
        });

    }
    /**
     * Walks the tree depth first and calls invalidate only on leaf views; nested ViewGroups are
     * descended into but not invalidated themselves.
     */
    public void  invalidateRecursive(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                invalidateRecursive((ViewGroup) child);
            } else {
                child.invalidate();
            }

        }
    }
    public void initButtonVideo(int margin){
        // Top-centred frame, full width and 16 percent of the screen height, that holds the video
        // button, the "OR" label and the language strip.
        FrameLayout frameButton=Util.createFrameTopCenter(this,0,margin,(int) (witdhScreen),(int) (heightScreen*0.16));
        layoutMenu.addView(frameButton);
        // The button is 45 percent of the width, with a height of 0.125 of the width, for example
        // 486 by 135 on a 1080 wide screen.
        FrameLayout btnLayout= Util.createFrameTopCenter(this,0,0, (int) (witdhScreen*0.45),(int) (witdhScreen*0.2/1.6));
        btnLayout.setBackgroundResource(R.drawable.color_select_tag);
        frameButton.addView(btnLayout);

        // Square icon about 8.7 percent of the width, set 3 percent in from the button's left
        // edge.
        ImageView imgIngt=Util.createImageViewLeftCenter(this,(int) (witdhScreen*0.03),0,(int) (witdhScreen*0.2/2.3),(int) (witdhScreen*0.2/2.3));
        Glide.with(this).load(Uri.parse("file:///android_asset/lr/youtube.png")).into(imgIngt);
        btnLayout.addView(imgIngt);
        TextView textButton= new TextView(this);
        FrameLayout.LayoutParams paramsBtn= new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsBtn.gravity=Gravity.CENTER;
        paramsBtn.leftMargin=(int) (witdhScreen*0.02);
        textButton.setLayoutParams(paramsBtn);
        textButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textButton.setTextColor(Color.parseColor("#ffffff"));
        btnLayout.addView(textButton);
        textButton.setText("Watch Video");

        btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only shows a short toast; any exception from it is caught and ignored.
                try{
                    Toast.makeText(HowToOpenAppActivity.this, "Coming soon!", Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                }
            }
        });

        TextView textButton1= new TextView(this);
        FrameLayout.LayoutParams paramsBtn1= new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsBtn1.gravity=Gravity.CENTER;
        textButton1.setLayoutParams(paramsBtn1);
        textButton1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textButton1.setTextColor(Color.parseColor("#ffffff"));
        frameButton.addView(textButton1);
        textButton1.setText("OR");

        // Must run after frameButton is added, since the language strip is built as a child of it.
        showButtomAfter_before(frameButton);
    }
    public void initTitle(){

        ImageView back= new ImageView(this);
        // Square back icon sized from the screen height, 2.3 percent, so it scales with the top
        // bar, which is also a fraction of the height.
        FrameLayout.LayoutParams paramsBack= new FrameLayout.LayoutParams( (int) (heightScreen*0.023),(int) (heightScreen*0.023));
        paramsBack.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
        paramsBack.leftMargin=(int) (witdhScreen*0.04);
        back.setLayoutParams(paramsBack);
        layoutTop.addView(back);
        Glide.with(this).load(Uri.parse("file:///android_asset/icon/back.png")).into(back);
        // Tints the loaded icon white so it shows on the dark header background.
        back.setColorFilter (Color.WHITE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        TextView txtTitle = new TextView(this);
        FrameLayout.LayoutParams paramsTittle= new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTittle.gravity= Gravity.LEFT|Gravity.CENTER_VERTICAL;
        // Left margin of 16 percent keeps the title clear of the back icon, which starts at 4
        // percent.
        paramsTittle.leftMargin=(int) (witdhScreen*0.16);
        txtTitle.setLayoutParams(paramsTittle);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        txtTitle.setTextColor(Color.parseColor("#ffffff"));
        layoutTop.addView(txtTitle);
        txtTitle.setText("How to open app in launcher?");
    }

}
