/*
 * Shows a grid of remote wallpaper images, grouped by category tabs and searchable by text. The
 * user can preview an image and download it; the result path is then saved to shared preferences
 * and the launcher activity is started. onCreate measures the usable screen and builds every view
 * in code in a fixed order: title, tab strip, grid card, colour panel inside that card, then the
 * search row, because later builders attach to views made by earlier ones. Every fetch goes
 * through loadALL_DATA_AGAIN, which replaces any running LoadJSonDataStock, and pages land in the
 * static list the grid adapter reads. Apply in the preview checks storage permission, then runs
 * DownloadAllDataStock, whose outcome comes back through finisDownloadBackground.
 */
package com.com.color.launcher.stock;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.com.color.launcher.AppConst;
import com.com.color.launcher.Launcher_3310;
import com.com.color.launcher.R;
import com.com.color.launcher.packagenew.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All widgets are created in Java rather than from XML, and their sizes are fractions of
 * witdhScreen and heightScreen. Those two must therefore be measured before any init method runs.
 */
public class StockActivity extends Activity {
    LinearLayout layoutCotainTypeBackground;
    FrameLayout layoutRoot, titleLayout;
    CardView cardviewTypeLayout, currentTagFrame;
    TextView currentTagText;
    /**
     * Set once in onCreate from the real display metrics. heightScreen has the status and
     * navigation bar heights removed, so fractions of it share out only the space between the
     * bars.
     */
    public static int witdhScreen;
    public static int heightScreen;
    FrameLayout layoutCamera;
    RecyclerView recyclerView_background;
    HorizontalScrollView scorBackground;
    FrameLayout layoutColorBACKGROUND;
    /**
     * The grid adapter is given this exact list object in intGridBackground, so it must only be
     * cleared and appended to, never reassigned. Being static, it outlives the activity and is
     * cleared at each fresh load.
     */
    public static ArrayList<PixalData> array_Data_Current_Type = new ArrayList<PixalData>();

    /**
     * Only cleared here, when the server cannot be reached.
     */
    public static ArrayList<PixalData> array_Data_ALL = new ArrayList<PixalData>();
    /**
     * Category names fetched by loadTypeButtonBackground; its constructor clears the list before
     * each fetch.
     */
    static ArrayList<String> ARRAY_TYPE_TAB = new ArrayList<String>();
    final int KEYDOWNLOAD_BACKGROUND = 101211;
    final int KEY_PIC_CAMERA = 256;
    CardView layoutGridView;
    /**
     * Remembers the index passed to clickItemData, even when that click is ignored.
     */
    int currentIndex;
    FrameLayout layoutLostConnect, searchLayout;
    /**
     * One-based page number of the current query. It is reset to 1 for each new tab or search and
     * advanced by the grid's scroll listener.
     */
    int curent_page = 1;
    String current_TYPE = "HEART";
    Dialog exit_Dialog;

    final int REQUEST_CODE_ASK_PERMISSIONS_STORE = 289;
    public static int height_item_grid;
    EditText editText;
    AdLoader adLoader;
    /**
     * At most one loader is kept at a time; loadALL_DATA_AGAIN cancels the old one before starting
     * another. The scroll listener reads its status, so it must be non-null once the grid can
     * scroll.
     */
    LoadJSonDataStock threadLoadMainLogoData;
    LoadBackgroundWithNameType3 threadLoadBackground;
    public StockRecyleViewAdapter mAdapterBackground;
    String currentLink;
    Dialog dialogPreview;
    ProgressDialog dialogDownloadText;
    /**
     * Only one download is kept; showDialogTextDownload cancels the previous one before creating a
     * new one.
     */
    DownloadAllDataStock downloadThread;
    /**
     * click_Itent blocks clickItemData from starting a second download; it is cleared when the
     * progress dialog is dismissed.
     */
    boolean tempStore, click_Itent;

    /**
     * Request code that onActivityResult matches before doing any work.
     */
    final int KEY_PICK_BACKGROUND = 74034;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Styling sits in its own try so a failure here does not stop the screen from being
            // built. The light status bar flag gives dark icons, which stay readable on the
            // #f2f2f2 bar.
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            w.setStatusBarColor(Color.parseColor("#f2f2f2"));
            w.setNavigationBarColor(Color.parseColor("#f2f2f2"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_met1);
        // On every release except Android 8.0 (API 26), the orientation is left to the system.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        new AppUtil(this);

        // getRealMetrics covers the whole display, bars included, so both bars are subtracted
        // afterwards. Example: a 1080x2400 display with a 63 px status bar and a 126 px navigation
        // bar gives witdhScreen 1080 and heightScreen 2400 - 189 = 2211.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        StockActivity.witdhScreen = outMetrics.widthPixels;
        StockActivity.heightScreen = outMetrics.heightPixels;
        StockActivity.heightScreen -= getStatusBarHeight() + getNavigationBarHeight();


        layoutRoot = findViewById(R.id.main_content);
        layoutRoot.setBackgroundColor(Color.parseColor("#f2f2f2"));
        new AppUtil(this);
        // Created but not attached here; each LoadJSonDataStock receives it.
        layoutLostConnect = new FrameLayout(this);

        // The order matters: initColorBackground puts its panel inside layoutGridView, which
        // intGridBackground creates. The scroll listener and the tab clicks use fields that exist
        // only after all of these calls have run.
        initTitle();
        initTypeBackground();
        intGridBackground();

        initColorBackground(layoutGridView);
        // Matches the "Wallpaper" tab that initTypeBackground created already selected, so the
        // first load fetches that category.
        AppConst.CURRENT_TYPE_LOGO_AS_ESPORT = "Wallpaper";
        // The list is static, so the items of an earlier visit are dropped before page 1 loads.
        array_Data_Current_Type.clear();
        loadALL_DATA_AGAIN(curent_page, AppConst.CURRENT_TYPE_LOGO_AS_ESPORT);

        initEditTextSearch();

    }


    /**
     * Builds the horizontally scrolling category strip just under the title, which is 10% of the
     * height tall. With 1080x2211 the card is 972x154 px at a top margin of 221 px. The strip
     * holds a LinearLayout with a fixed height of 100 px.
     */
    public void initTypeBackground() {
        cardviewTypeLayout = new CardView(this);
        LayoutParams layoutparam = new LayoutParams((int) (witdhScreen * 0.9), (int) (heightScreen * 0.07));
        cardviewTypeLayout.setRadius((int) (witdhScreen * 0.03));
        layoutparam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutparam.topMargin = (int) (heightScreen * 0.1);
        cardviewTypeLayout.setCardBackgroundColor(Color.parseColor("#ffffff"));
        cardviewTypeLayout.setLayoutParams(layoutparam);
        layoutRoot.addView(cardviewTypeLayout);
        cardviewTypeLayout.setCardElevation(0);

        scorBackground = new HorizontalScrollView(this);
        LayoutParams layoutparam1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutparam1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        scorBackground.setHorizontalScrollBarEnabled(false);
        scorBackground.setLayoutParams(layoutparam1);
        cardviewTypeLayout.addView(scorBackground);

        layoutCotainTypeBackground = new LinearLayout(this);
        LayoutParams layoutparamlayoutCotainTypeStick = new LayoutParams(LayoutParams.WRAP_CONTENT, 100);
        layoutparamlayoutCotainTypeStick.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutCotainTypeBackground.setLayoutParams(layoutparamlayoutCotainTypeStick);
        scorBackground.addView(layoutCotainTypeBackground);


        // Eleven fixed tabs, with only the first selected. An exception while adding one skips all
        // the tabs after it, silently.
        try {
            addItemTypeSticker(layoutCotainTypeBackground, "Wallpaper", true, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Space", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Natural", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Motorbike", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Car", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Color", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Love", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Holiday", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Winter", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Spring", false, false);
            addItemTypeSticker(layoutCotainTypeBackground, "Beach", false, false);

        } catch (Exception e) {
        }
    }

    /**
     * Adds one rounded tab to container and records its card and label in listTextView and
     * listText at the same index. If select is true it paints the tab as current and sets the
     * global type. Its click listener moves the highlight, shows the grid and restarts loading at
     * page 1 for that category.
     */
    public void addItemTypeSticker(final LinearLayout container, final String name, boolean select, boolean isAdmob) {
        final CardView todaycardView = new CardView(this);
        LinearLayout.LayoutParams durationP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (heightScreen * 0.06));
        durationP.gravity = Gravity.CENTER;
        todaycardView.setLayoutParams(durationP);
        container.addView(todaycardView);
        todaycardView.setRadius((int) (witdhScreen * 0.04));
        todaycardView.setUseCompatPadding(true);
        todaycardView.setCardElevation((int) (witdhScreen * 0.005));
        // The second call wins, so the tab has no elevation.
        todaycardView.setCardElevation(0);


        final TextView name_today = new TextView(this);
        LayoutParams durationP1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        durationP1.gravity = Gravity.CENTER;
        name_today.setLayoutParams(durationP1);
        name_today.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


        todaycardView.addView(name_today);
        // Seven spaces on each side of the name widen the wrap_content pill around the text.
        name_today.setText("       " + name + "       ");
        name_today.setTypeface(name_today.getTypeface(), Typeface.BOLD);
        name_today.setLetterSpacing(0);
        listTextView.add(todaycardView);
        listText.add(name_today);
        // currentTagFrame and currentTagText hold only the last selected tab. Only one call should
        // therefore pass select true, or an earlier highlight is never cleared on the next click.
        if (select) {
            todaycardView.setCardBackgroundColor(Color.parseColor("#fd436b"));
            currentTagFrame = todaycardView;
            currentTagText = name_today;
            AppConst.CURRENT_TYPE_LOGO_AS_ESPORT = name;
            name_today.setTextColor(Color.parseColor("#ffffff"));
        } else {
            name_today.setTextColor(Color.parseColor("#282828"));

            todaycardView.setCardBackgroundColor(Color.TRANSPARENT);
        }

        todaycardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the "Natural" tab scrolls the strip, by one tab's width. post defers
                    // the scroll until the view has been laid out, so getWidth is not zero.
                    if (name.equals("Natural")) {
                        scorBackground.post(new Runnable() {
                            public void run() {
                                scorBackground.smoothScrollTo(todaycardView.getWidth(), 0);
                            }
                        });
                    }
                    // Un-highlights the previous tab. If none was ever selected, these fields are
                    // null and the exception is swallowed, so the new tab is still selected below.
                    currentTagText.setTextColor(Color.parseColor("#282828"));
                    currentTagFrame.setCardBackgroundColor(Color.TRANSPARENT);
                } catch (Exception e) {

                }

                currentTagFrame = todaycardView;
                currentTagText = name_today;
                // editText is created in initEditTextSearch, which onCreate calls before any click
                // can arrive.
                editText.setHint(name);
                name_today.setTextColor(Color.parseColor("#ffffff"));
                todaycardView.setCardBackgroundColor(Color.parseColor("#fd436b"));
                // Hides the colour panel in case it was showing and brings the image grid back in
                // its place.
                layoutColorBACKGROUND.setVisibility(View.INVISIBLE);
                recyclerView_background.setVisibility(View.VISIBLE);

                // Resets paging and empties the shared list before loading, so the grid shows only
                // the new category. loadALL_DATA_AGAIN notifies the adapter first, so the emptying
                // shows at once.
                curent_page = 1;
                AppConst.CURRENT_TYPE_LOGO_AS_ESPORT = name;
                array_Data_Current_Type.clear();
                loadALL_DATA_AGAIN(curent_page, name);
            }
        });

    }

    /**
     * Builds a search row 20% of the height from the top: a grey card with a magnifier icon and a
     * single-line text field. Confirming the text resets paging and makes the text the global type
     * for all later pages.
     */
    public void initEditTextSearch() {
        searchLayout = new FrameLayout(this);
        LayoutParams layoutparamsearchLayout = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScreen * 0.05));
        layoutparamsearchLayout.gravity = Gravity.TOP;
        layoutparamsearchLayout.topMargin = (int) (heightScreen * 0.2);
        searchLayout.setLayoutParams(layoutparamsearchLayout);
        CardView searchCard = Util.createCardViewCenter(this, 0, 0, (int) (witdhScreen * 0.8), (int) (heightScreen * 0.064));
        searchCard.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
        searchCard.setRadius((int) (witdhScreen * 0.04));
        searchLayout.addView(searchCard);
        ImageView imvSearch = Util.createImageViewLeftCenter(this, (int) (witdhScreen * 0.03), 0, (int) (heightScreen * 0.029), (int) (heightScreen * 0.029));
        searchCard.addView(imvSearch);
        RequestOptions requestOptions1 = new RequestOptions();
        requestOptions1.skipMemoryCache(false);
        requestOptions1.centerCrop();
        // The asset icon is decoded at 200x200 px and then centre-cropped into its small image
        // view.
        requestOptions1.override(200, 200);
        Glide.with(this).load(Uri.parse("file:///android_asset/logomaker/search.png")).apply(requestOptions1).into(imvSearch);

        editText = new EditText(this);
        LayoutParams layoutparam1 = new LayoutParams((int) (witdhScreen * 0.5), (int) (heightScreen * 0.058));
        layoutparam1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutparam1.leftMargin = (int) (witdhScreen * 0.11);
        editText.setBackgroundResource(android.R.color.transparent);
        editText.setLayoutParams(layoutparam1);
        searchCard.addView(editText);

        editText.setMaxLines(1);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The key's caption is "Search", but the action id is IME_ACTION_NEXT. The listener below
        // must therefore test for NEXT, not SEARCH.
        editText.setImeActionLabel("Search", EditorInfo.IME_ACTION_NEXT);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_NEXT, the Search label's id, starts a search. The typed text
                // becomes the global type, so later pages while scrolling keep searching that text.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    handled = true;
                    curent_page = 1;
                    AppConst.CURRENT_TYPE_LOGO_AS_ESPORT = editText.getText().toString();
                    array_Data_Current_Type.clear();
                    loadALL_DATA_AGAIN(curent_page, AppConst.CURRENT_TYPE_LOGO_AS_ESPORT);
                }
                return handled;
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter runs the Search action's search, which resets paging and clears the list. It
                // returns false so the event still reaches the editor.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_ENTER:
                            editText.onEditorAction(EditorInfo.IME_ACTION_NEXT);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });


    }


    /**
     * Hides the soft keyboard through the window token of the focused view. When no view has focus
     * it does nothing.
     */
    private void closeKeyborad() {
        View view = StockActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Parallel lists that addItemTypeSticker fills in the same order, so entry i of each belongs
     * to the same tab. As instance initialisers they exist before onCreate runs.
     */
    ArrayList<TextView> listText = new ArrayList<TextView>();
    ArrayList<CardView> listTextView = new ArrayList<CardView>();

    /**
     * Adds a dark panel, hidden at first, over the grid card, with an icon on the left and a
     * scrollable row of colour swatches. Tapping a swatch ends the activity with RESULT_OK and the
     * swatch's hex string under "color". No image is downloaded in that case.
     */
    public void initColorBackground(FrameLayout layoutparent) {
        layoutColorBACKGROUND = Util.createFrameCenter(this, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutparent.addView(layoutColorBACKGROUND);
        layoutColorBACKGROUND.setBackgroundColor(Color.parseColor("#2c2c2c"));
        layoutColorBACKGROUND.setVisibility(View.INVISIBLE);
        ImageView def = Util.createImageViewLeftCenter(this, (int) (witdhScreen * 0), (int) (heightScreen * 0), LayoutParams.WRAP_CONTENT, (int) (heightScreen * 0.09));
        // The asset icon is not requested once the activity is finishing.
        if (!isFinishing()) {
            Glide.with(this).load(Uri.parse("file:///android_asset/logomaker/icon_color_more.png")).into(def);
        }
        layoutColorBACKGROUND.addView(def);


        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        // The row is 78% of the width and starts at 20% from the left, so the icon stays visible
        // to its left.
        LayoutParams layoutscor = new LayoutParams((int) (witdhScreen * 0.78), (int) (heightScreen * 0.12));
        layoutscor.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutscor.leftMargin = (int) (witdhScreen * 0.2);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setLayoutParams(layoutscor);
        layoutColorBACKGROUND.addView(scrollView);


        LinearLayout layoutcontain = new LinearLayout(this);
        LayoutParams layoutparamcontain = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparamcontain.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutcontain.setLayoutParams(layoutparamcontain);
        scrollView.addView(layoutcontain);


        // 34 hex colours. Each must parse with Color.parseColor, otherwise an
        // IllegalArgumentException stops the loop and the later swatches are never added.
        String color[] = new String[]{"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700", "#daa520",
                "#b8860b", "#ccff66", "#adff2f", "#01fa9a", "#01ff7f", "#01ff00", "#32cd32", "#3cb371", "#99cccc",
                "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff3333", "#ff0033", "#cc0033",
                "#f3cebd", "#ebc243", "#404041", "#72c2bd", "#f96f7e", "#aeed9e"};

        for (int i = 0; i < color.length; i++) {
            CardView roundCornerColor = Util.addButtonColorText(this, 0, 0, (int) (witdhScreen * 0.12), (int) (heightScreen * 0.12), Color.parseColor(color[i]));
            layoutcontain.addView(roundCornerColor);
            // The anonymous listener needs a final copy of the loop index to know which colour was
            // tapped.
            final int finalI = i;
            roundCornerColor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    // The caller gets the hex text itself, for example "#ff3333", not a parsed
                    // int.
                    returnIntent.putExtra("color", color[finalI]);
                    setResult(RESULT_OK, returnIntent);
                    finish();

                }
            });

        }

    }


    /**
     * Converts the screen width from pixels to dp, which adaptive banners use. Example: 1080 px at
     * density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner sized to the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Creates the white card that holds the 3-column vertical image grid, bottom-aligned and 80%
     * of the height tall. It also wires the scroll listener that asks for the next page at the end
     * of the list.
     */
    public void intGridBackground() {
        // Static, and equal to the grid's own width, 86% of the screen; for example 928 px on a
        // 1080 px screen.
        height_item_grid = (int) (witdhScreen * 0.86);
        layoutGridView = new CardView(this);
        LayoutParams layoutparamgv = new LayoutParams((int) (witdhScreen * 0.9), (int) (heightScreen * 0.8));
        layoutGridView.setCardElevation(0);
        layoutparamgv.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutGridView.setLayoutParams(layoutparamgv);
        layoutGridView.setRadius((int) (witdhScreen * 0.05));
        layoutGridView.setCardBackgroundColor(Color.parseColor("#ffffff"));
        layoutRoot.addView(layoutGridView);

        recyclerView_background = new RecyclerView(this);
        LayoutParams layoutparamgridview = new LayoutParams(((int) (witdhScreen * 0.86)), LayoutParams.MATCH_PARENT);
        layoutparamgridview.gravity = Gravity.CENTER;
        recyclerView_background.setLayoutParams(layoutparamgridview);
        layoutGridView.addView(recyclerView_background);
        // The adapter shares the static list itself, so later clear and add calls on that list are
        // what the grid shows after a notify.
        mAdapterBackground = new StockRecyleViewAdapter(this, array_Data_Current_Type);
        recyclerView_background.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView_background.setPadding(0, (int) (heightScreen * 0.01), 0, (int) (heightScreen * 0.01));
        // Tells the RecyclerView that changes to its items never change its own size, which saves
        // a relayout on each update.
        recyclerView_background.setHasFixedSize(true);
        recyclerView_background.setAdapter(mAdapterBackground);
        recyclerView_background.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the grid can no longer scroll down, meaning the user reached the end.
                // The page is pre-incremented, so after page 1 the request asks for page 2, and
                // the counter stays advanced for later calls. An emptied grid, whose first page is
                // still loading, asks for nothing, and neither does any callback while a page loads.
                if (!recyclerView.canScrollVertically(1) && !array_Data_Current_Type.isEmpty()
                        && threadLoadMainLogoData.getStatus() == AsyncTask.Status.FINISHED) {
                    loadALL_DATA_AGAIN(++curent_page, AppConst.CURRENT_TYPE_LOGO_AS_ESPORT);
                }
            }
        });
    }

    /**
     * Appends every item of array_parg, in order, to the shared list; duplicates are not filtered.
     * The adapter is then notified through runOnUiThread, so the refresh runs on the main thread
     * even when the caller is not. An empty argument still causes a full refresh.
     */
    public void refeshAdapter(final ArrayList<PixalData> array_parg) {
        for (int i = 0; i < array_parg.size(); i++) {

            array_Data_Current_Type.add(array_parg.get(i));
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapterBackground.notifyDataSetChanged();

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows the "can't load data" dialog, first dismissing any earlier one so only one is shown at
     * a time. Continue just closes it. Reload closes it and asks again for page 1 of the current
     * global type, without clearing the list or resetting curent_page. Any exception while
     * building it is swallowed.
     */
    public void exit_Dialog() {
        try {
            if (exit_Dialog != null) {
                if (exit_Dialog.isShowing())
                    exit_Dialog.dismiss();
                exit_Dialog = null;
            }
            exit_Dialog = new Dialog(this);
            exit_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exit_Dialog.setContentView(R.layout.layout_rate);
            exit_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exit_Dialog.show();
            exit_Dialog.setCancelable(true);
            // This local hides the activity's layoutRoot field; from here on, every view is added
            // to the dialog's root.
            FrameLayout layoutRoot = exit_Dialog.findViewById(R.id.layoutRoot);
            FrameLayout backgroundlayout = Util.createFrameCenter(this, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutRoot.addView(backgroundlayout);
            // The dialog is 80% of the screen width wide and 46.5% of the width tall, so its shape
            // follows the width alone.
            LayoutParams layoutparam3 = new LayoutParams((int) (witdhScreen * 0.8), (int) (witdhScreen * 0.465));
            layoutparam3.gravity = Gravity.CENTER;
            layoutRoot.setLayoutParams(layoutparam3);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor("#ffffff"));
            backgroundlayout.setBackground(shape);
            backgroundlayout.setAlpha(1);

            TextView notiMessage = Util.createTextViewTopCener(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (heightScreen * 0.01), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            Util.setTextAppearance(notiMessage, this, android.R.style.TextAppearance_Medium);
            notiMessage.setText("Connect Internet?");
            notiMessage.setTextColor(Color.parseColor("#8338ec"));
            notiMessage.setTypeface(null, Typeface.BOLD);
            notiMessage.setLetterSpacing(0.1f);
            layoutRoot.addView(notiMessage);

            FrameLayout viewLineN1 = Util.createFrameTop(this, 0, (int) (heightScreen * 0.055), (int) (witdhScreen * 0.75), (int) (heightScreen * 0.0015));
            viewLineN1.setBackgroundColor(Color.parseColor("#afafc0"));
            layoutRoot.addView(viewLineN1);


            TextView notiMessage2 = Util.createTextViewTopCener(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (heightScreen * 0.06), (int) (witdhScreen * 0.69), LayoutParams.WRAP_CONTENT);
            notiMessage2.setText("Can't load data from server. Please connect internet!");
            Util.setTextAppearance(notiMessage2, this, android.R.style.TextAppearance_Small);
            notiMessage2.setGravity(Gravity.CENTER);
            notiMessage2.setTypeface(null, Typeface.BOLD);
            notiMessage2.setLetterSpacing(0.09f);
            notiMessage2.setTextColor(Color.parseColor("#9ba8bb"));
            layoutRoot.addView(notiMessage2);


            // The two buttons are 29% of the width wide, with their centres 17% of the width
            // either side of the middle. Example at 1080 px: buttons 313 px wide with centres 367
            // px apart, which leaves about a 54 px gap.
            FrameLayout bgButton = Util.createFrameTopCenter(this, -(int) (witdhScreen * 0.17), (int) (witdhScreen * 0.32), (int) (witdhScreen * 0.29), (int) (witdhScreen * 0.1));
            layoutRoot.addView(bgButton);
            GradientDrawable shape2 = new GradientDrawable();
            shape2.setCornerRadius((int) (witdhScreen * 0.01));
            shape2.setColor(Color.parseColor("#afafc0"));
            bgButton.setBackground(shape2);

            TextView txtButton = Util.createTextViewCenter(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (heightScreen * 0.0), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            txtButton.setText("Continue");
            Util.setTextAppearance(txtButton, this, android.R.style.TextAppearance_Small);
            txtButton.setGravity(Gravity.CENTER);
            txtButton.setTypeface(txtButton.getTypeface(), Typeface.BOLD);
            txtButton.setLetterSpacing(0.09f);
            txtButton.setTextColor(Color.parseColor("#ffffff"));
            bgButton.addView(txtButton);


            FrameLayout bgButton1 = Util.createFrameTopCenter(this, (int) (witdhScreen * 0.17), (int) (witdhScreen * 0.32), (int) (witdhScreen * 0.29), (int) (witdhScreen * 0.1));
            layoutRoot.addView(bgButton1);
            GradientDrawable shape21 = new GradientDrawable();
            shape21.setColor(Color.parseColor("#8338ec"));
            shape21.setCornerRadius((int) (witdhScreen * 0.01));
            bgButton1.setBackground(shape21);

            TextView txtButton1 = Util.createTextViewCenter(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (heightScreen * 0.0), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            txtButton1.setText("Reload");
            Util.setTextAppearance(txtButton1, this, android.R.style.TextAppearance_Small);
            txtButton1.setGravity(Gravity.CENTER);
            txtButton1.setTypeface(txtButton.getTypeface(), Typeface.BOLD);
            txtButton1.setLetterSpacing(0.09f);
            txtButton1.setTextColor(Color.parseColor("#ffffff"));
            bgButton1.addView(txtButton1);

            bgButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (exit_Dialog != null) {
                            exit_Dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }

                }
            });

            bgButton1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (exit_Dialog != null) {
                            exit_Dialog.dismiss();
                        }
                        loadALL_DATA_AGAIN(1, AppConst.CURRENT_TYPE_LOGO_AS_ESPORT);

                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
        }


    }


    /**
     * Starts loading page curent_pager of TYPE. It first notifies the adapter so a cleared list
     * shows as empty at once. Any running loader is flagged with setCancelLoad, cancelled with
     * interruption and dropped before a new one starts, so only the latest request stays active.
     * Any exception is swallowed.
     */
    public void loadALL_DATA_AGAIN(final int curent_pager, final String TYPE) {
        try {
            refreshListAdapterBackground();
            if (threadLoadMainLogoData == null) {
                threadLoadMainLogoData = new LoadJSonDataStock(this, curent_pager, TYPE, layoutLostConnect, true);
                threadLoadMainLogoData.execute();
            } else {
                threadLoadMainLogoData.setCancelLoad();
                threadLoadMainLogoData.cancel(true);
                threadLoadMainLogoData = null;
                threadLoadMainLogoData = new LoadJSonDataStock(this, curent_pager, TYPE, layoutLostConnect, true);
                threadLoadMainLogoData.execute();

            }

        } catch (Exception e) {
        }

    }


    public void cancelDownloadVideo() {

    }

    public void refreshListFinishLoadAllData() {

    }

    /**
     * Empties the full data list and offers the Continue or Reload dialog.
     */
    public void cannotloaddatserver() {
        array_Data_ALL.clear();
        exit_Dialog();
    }

    /**
     * Calls notifyDataSetChanged directly, so it must run on the main thread, as it does when
     * called from this activity's listeners.
     */
    public void refreshListAdapterBackground() {
        mAdapterBackground.notifyDataSetChanged();
    }

    /**
     * Builds the top bar, 90% of the width wide and 10% of the height tall. It holds an exit icon
     * on the left that closes only this activity, and a bold 30sp title in the centre.
     */
    public void initTitle() {
        LayoutParams p = new LayoutParams(witdhScreen, heightScreen - (int) (heightScreen * 0.005));
        p.gravity = Gravity.TOP;

        titleLayout = new FrameLayout(this);
        LayoutParams layoutparam = new LayoutParams((int) (witdhScreen * 0.9), (int) (heightScreen * 0.1));
        layoutparam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        titleLayout.setLayoutParams(layoutparam);
        layoutRoot.addView(titleLayout);
        titleLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));

        ImageView def = Util.createImageViewLeft(this, (int) (witdhScreen * 0.02), (int) (witdhScreen * 0), (int) (heightScreen * 0.03), (int) (heightScreen * 0.03));
        titleLayout.addView(def);

        RequestOptions requestOptions1 = new RequestOptions();
        Glide.with(this).load(Uri.parse("file:///android_asset/logomaker/exit.png")).apply(requestOptions1).into(def);
        TextView titleText = new TextView(this);
        LayoutParams durationP1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        durationP1.gravity = Gravity.CENTER;
        titleText.setLayoutParams(durationP1);
        titleLayout.addView(titleText);
        titleText.setText("Wallpapers");
        titleText.setGravity(Gravity.CENTER);
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        titleText.setTextColor(Color.parseColor("#000000"));
        def.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StockActivity.this.finish();
            }
        });
    }

    /**
     * position is an index into the currently shown list; an index outside it throws.
     */
    public void onClicItem(int position, String link) {
        // The link argument is what the preview shows and what Apply downloads. The item found by
        // position supplies the page address that Copy Link puts on the clipboard.
        previewImageDialog(array_Data_Current_Type.get(position), link);
    }

    /**
     * Set again at each Copy Link tap.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;

    /**
     * Builds a new preview dialog each call, replacing any earlier one. The image from link is
     * decoded at up to 400x400 px. Copy Link copies pixal.url_website. Apply first stores link in
     * currentLink so a later permission grant can resume the same download, then downloads at once
     * if storage access is already held.
     */
    public void previewImageDialog(final PixalData pixal, final String link) {
        try {
            if (dialogPreview != null) {
                if (dialogPreview.isShowing())
                    dialogPreview.dismiss();
                dialogPreview = null;
            }
            dialogPreview = new Dialog(this);
            dialogPreview.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogPreview.setContentView(R.layout.layout_rate);
            dialogPreview.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogPreview.show();
            dialogPreview.setCancelable(true);
            FrameLayout layoutRoot = dialogPreview.findViewById(R.id.layoutRoot);
            FrameLayout backgroundlayout = Util.createFrameCenter(this, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutRoot.addView(backgroundlayout);
            // The dialog's height is derived from the width: 90% wide and 120% of the width tall,
            // for example 972x1296 px on a 1080 px screen.
            LayoutParams layoutparam3 = new LayoutParams((int) (witdhScreen * 0.9), (int) (witdhScreen * 1.2));
            layoutparam3.gravity = Gravity.CENTER;
            layoutRoot.setLayoutParams(layoutparam3);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor("#ffffff"));
            backgroundlayout.setBackground(shape);
            backgroundlayout.setAlpha(1);

            TextView notiMessage = Util.createTextViewTopCener(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (heightScreen * 0.02), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            Util.setTextAppearance(notiMessage, this, android.R.style.TextAppearance_Medium);
            notiMessage.setText("Preview wallpaper");
            notiMessage.setTextColor(Color.parseColor("#000000"));
            layoutRoot.addView(notiMessage);


            FrameLayout bgImage = Util.createFrameTopCenter(this, 0, (int) (witdhScreen * 0.16), (int) (witdhScreen * 0.8), (int) (witdhScreen * 0.6));
            layoutRoot.addView(bgImage);

            ImageView image = Util.createImageViewTopCenter(this, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            bgImage.addView(image);

            RequestOptions requestOptions1 = new RequestOptions();
            requestOptions1.fitCenter();
            RequestOptions requestOptions2 = new RequestOptions();
            requestOptions2.skipMemoryCache(false);
            requestOptions2.override(400, 400);

            Glide.with(this).load(link).apply(requestOptions2).into(image);

            FrameLayout copyLinkLayout = Util.createFrameTopCenter(this, 0, (int) (witdhScreen * 0.86), (int) (witdhScreen * 0.8), (int) (witdhScreen * 0.1));
            copyLinkLayout.setBackgroundColor(Color.parseColor("#e5e5e5"));
            layoutRoot.addView(copyLinkLayout);

            TextView copyLinkText = Util.createTextViewCenter(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (witdhScreen * 0), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            copyLinkText.setText("Photo by Pixabay.com   <Copy Link>");
            Util.setTextAppearance(copyLinkText, this, android.R.style.TextAppearance_Small);
            copyLinkText.setGravity(Gravity.LEFT);
            copyLinkText.setTextColor(Color.parseColor("#9ba8bb"));
            copyLinkLayout.addView(copyLinkText);

            copyLinkLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    myClip = ClipData.newPlainText("text", pixal.url_website);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(), "Link copied", Toast.LENGTH_SHORT).show();
                }
            });

            FrameLayout bgButton = Util.createFrameBottomCenter(this, (int) (witdhScreen * 0.0), (int) (witdhScreen * 0.05), (int) (witdhScreen * 0.39), (int) (witdhScreen * 0.12));
            layoutRoot.addView(bgButton);
            GradientDrawable shape2 = new GradientDrawable();
            shape2.setCornerRadius((int) (witdhScreen * 0.3));
            shape2.setColor(Color.parseColor("#4285f4"));
            bgButton.setBackground(shape2);

            TextView txtButton = Util.createTextViewCenter(getApplicationContext(), (int) (witdhScreen * 0.0), (int) (heightScreen * 0.0), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            txtButton.setText("Apply");
            Util.setTextAppearance(txtButton, this, android.R.style.TextAppearance_Small);
            txtButton.setGravity(Gravity.CENTER);
            txtButton.setTypeface(txtButton.getTypeface(), Typeface.BOLD);
            txtButton.setTextColor(Color.parseColor("#ffffff"));
            bgButton.addView(txtButton);

            bgButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        currentLink = link;

                        // When permission is missing, checkPermissonStore has already asked for it
                        // and the preview stays open. The download then resumes in
                        // onRequestPermissionsResult from currentLink.
                        if (checkPermissonStore()) {
                            if (dialogPreview != null) {
                                dialogPreview.dismiss();
                            }
                            showDialogTextDownload(link);
                        }

                    } catch (Exception e) {
                    }

                }
            });

        } catch (Exception e) {

        }


    }


    /**
     * Returns true when images may be saved. Below API 23 it always does, without any check. From
     * 23 to 32 it checks WRITE_EXTERNAL_STORAGE; from 33 on it checks READ_MEDIA_IMAGES. When the
     * permission is missing it requests it under REQUEST_CODE_ASK_PERMISSIONS_STORE and returns
     * false.
     */
    public boolean checkPermissonStore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_ASK_PERMISSIONS_STORE
                        );
                    }
                    return false;
                } else {
                    tempStore = true;
                }
            } else {
                int permission = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                REQUEST_CODE_ASK_PERMISSIONS_STORE);
                    }
                    return false;
                } else {
                    tempStore = true;
                }
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // An empty result array, as when the request was interrupted, is ignored. Only the first
        // entry is read because a single permission is requested.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case REQUEST_CODE_ASK_PERMISSIONS_STORE:

                    // On a grant, the preview closes and the download stored in currentLink
                    // starts. On a denial, the whole activity closes after the toast.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if(dialogPreview!=null) {
                            dialogPreview.dismiss();
                        }
                        showDialogTextDownload(currentLink);
                    } else {
                        // Permission Denied
                        Toast.makeText(StockActivity.this, "Storage permission denied", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Always shows a new progress dialog and starts a new DownloadAllDataStock for link,
     * cancelling any previous download first. Dismissing the dialog clears click_Itent. If the
     * download has not finished by then, the dismissal counts as a user cancel: the task is
     * stopped and a toast is shown.
     */
    public void showDialogTextDownload(String link) {

        if (dialogDownloadText != null) {
            dialogDownloadText = null;
        }
        if (dialogDownloadText == null) {
            dialogDownloadText = DialogLoading.getNewProcess_Have_percent(StockActivity.this,
                    "Downloading Template...", true);
            dialogDownloadText.show();
            dialogDownloadText.setCancelable(true);
            dialogDownloadText.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    click_Itent = false;
                    if (!downloadThread.isFinish()) {
                        dialog.dismiss();
                        downloadThread.cancelDow();
                        dialogDownloadText = null;
                        Toast.makeText(StockActivity.this, "Download was cancel", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The file name is the text after the last slash, for example "a/b/photo_12.jpg" gives
            // "photo_12.jpg". With no slash, lastIndexOf returns -1 and the whole link is used.
            String nameZip = link.substring(link.lastIndexOf('/') + 1);
            if (downloadThread != null) {
                downloadThread.cancelDow();
                downloadThread = null;
            }
            downloadThread = new DownloadAllDataStock(this,
                    dialogDownloadText, link, nameZip);
            downloadThread.execute();
        }

    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when the resource
     * does not exist.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the platform's navigation_bar_height in pixels, or 0 when the device has a permanent
     * menu key or the resource does not exist.
     */
    public int getNavigationBarHeight() {
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && !hasMenuKey) {
            return getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public void setTextAppearance(TextView _text, Context context, int _style) {
        // Below API 23 only the deprecated form that takes a Context exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            _text.setTextAppearance(context, _style);
        } else {
            _text.setTextAppearance(_style);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for KEY_PICK_BACKGROUND; every other result is just
        // passed to super.
        if (resultCode == RESULT_OK && requestCode == KEY_PICK_BACKGROUND) {
            boolean exists = Util.checkExitFile( "");
            if (exists) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("data", "");
                returnIntent.putExtra("type", "");
                setResult(RESULT_OK, returnIntent);
                save_id_gallery("");
            } else {
                Toast.makeText(this, "Can't pick Sticker", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Uses an already downloaded image when the folder from AppUtil.getPath_source_effect holds
     * icon.png, or failing that icon.jpg. In that case it returns link and nameZip as the result
     * and saves link, with no download. Otherwise it sets click_Itent and downloads. Further
     * clicks are then ignored until the progress dialog is dismissed.
     */
    public void clickItemData(final int index, final String link, final String nameZip) {

        currentIndex = index;
        if (click_Itent) {
            return;
        }


        if (Util.checkExitFile(AppUtil.getPath_source_effect( link, nameZip) + "/" + "icon.png")) {
            currentIndex = index;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("data", link);
            returnIntent.putExtra("type", nameZip);
            setResult(RESULT_OK, returnIntent);
            save_id_gallery(link);
        } else if (Util.checkExitFile(AppUtil.getPath_source_effect( link, nameZip) + "/" + "icon.jpg")) {
            currentIndex = index;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("data", link);
            returnIntent.putExtra("type", nameZip);
            setResult(RESULT_OK, returnIntent);
            save_id_gallery(link);
        } else {
            click_Itent = true;
            showDialogTextDownload(link);
        }

    }

    /**
     * Static, so the count of finished downloads lasts across instances of this activity for the
     * life of the process.
     */
    static int count_show_ad_full = 0;

    /**
     * Called with the saved file's path when a download completes. It closes the progress dialog,
     * returns the path under "data" and saves it through save_id_gallery. If the dialog reference
     * is already null, the exception is swallowed and nothing is saved.
     */
    public void finisDownloadBackground(String path) {
        try {
            dialogDownloadText.dismiss();
            dialogDownloadText = null;
            count_show_ad_full++;

                Intent returnIntent = new Intent();
                returnIntent.putExtra("data", path);
                setResult(RESULT_OK, returnIntent);
                save_id_gallery(path);

        } catch (Exception e) {
        }
    }

    /**
     * A null id only shows a toast. Otherwise it stores a fixed wallpaper_id and the image
     * reference under url_image. commit writes synchronously, so the launcher activity started
     * next reads the new values. This activity is not finished here.
     */
    void save_id_gallery(String id) {
        if (id == null) {
            Toast.makeText(this, "Can't pick this photo", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences sharedPrfs = getSharedPreferences("TAI_NOKIA_LAUNCHER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrfs.edit();
        editor.putInt("wallpaper_id", -124);
        editor.putString("url_image", id);
        editor.commit();
        startActivity(new Intent(this, Launcher_3310.class));


    }



    /**
     * Fetches category names from the server and appends them as tabs after a "GALLERY" tab. It
     * POSTs an empty style parameter and collects each row's logo_style field from the
     * table_gaming_logo_maker array. Rows are read only when success equals 1.
     */
    public class loadTypeButtonBackground extends AsyncTask<String, String, String> {
        private String url_all_products;
        JSONParser jParser = new JSONParser();
        JSONArray table_ads = null;
        public static final String TAG_TABLE_ADS = "table_gaming_logo_maker";
        public static final String TAG_DOWNLOAD = "logo_style";

        public static final String TAG_SUCCESS = "success";
        StockActivity context;
        LinearLayout layoutcontain;
        boolean show;

        public loadTypeButtonBackground(LinearLayout layoutcontain) {
            super();
            this.layoutcontain = layoutcontain;
            url_all_products = AppUtil.get_type_sticker_server();
            // Runs on the thread that builds the task, so the old names are gone before the
            // request starts.
            ARRAY_TYPE_TAB.clear();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("style", ""));
                JSONObject json = jParser.makeHttpRequest(url_all_products, "POST", params);

                // With no response at all, nothing is added and only the GALLERY tab appears
                // later.
                if (json == null) {

                    return "";
                }
                Log.d("All Products: ", json.toString());

                int success = json.getInt(TAG_SUCCESS);
                if (success == 1) {
                    table_ads = json.getJSONArray(TAG_TABLE_ADS);
                    for (int i = 0; i < table_ads.length(); i++) {
                        JSONObject c = table_ads.getJSONObject(i);
                        String icon = c.getString(TAG_DOWNLOAD);
                        ARRAY_TYPE_TAB.add(icon);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

            try {
                // GALLERY always goes into the activity's own tab strip, while the fetched names
                // go into the container passed to the constructor. Empty names are skipped.
                addItemTypeSticker(layoutCotainTypeBackground, "GALLERY", false, false);
                for (int i = 0; i < ARRAY_TYPE_TAB.size(); i++) {
                    if (!ARRAY_TYPE_TAB.get(i).equals("")) {
                        addItemTypeSticker(layoutcontain, ARRAY_TYPE_TAB.get(i), false, false);
                    }
                }
            } catch (Exception e) {
            }
        }


    }
}
