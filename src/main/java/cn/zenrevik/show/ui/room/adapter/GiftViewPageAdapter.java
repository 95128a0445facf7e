/*
 * Builds the pages of a gift picker pager from the gift manager in LiveDataCenter and tracks one
 * selected gift across all pages. The constructors build the pages right away: loadPages makes one
 * GridView page per gift category, and loadInitialPages makes a single page. Both keep only gifts
 * whose time window contains the current time. For category 1 they also put package gifts, a
 * status gift, recent gifts and a fixed gift in front of the regular ones. The selection lives in
 * selectedGift and in giftPages, written by saveSelection and read by isSelected. Grid clicks,
 * setSelectedGift and refreshGiftPages update both. refreshGiftPages rebuilds only the category 1
 * grid in place.
 */
package cn.zenrevik.show.ui.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zenrevik.jx.base.log.AppLog;
import cn.zenrevik.jx.base.utils.ParseUtils;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.base.bean.GiftInfo;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.mod.gift.GiftPopupHelper;
import cn.zenrevik.show.mod.gift.GiftSelectionManager;
import cn.zenrevik.show.ui.chat.gift.GiftConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftViewPageAdapter extends PagerAdapter implements
        ViewPager.OnPageChangeListener {

    private Context context;

    private ArrayList<View> pageViews;
    private GridView firstGrid;
    /**
     * The single current selection for all pages; it is written by the click listener,
     * setSelectedGift, refreshGiftPages and the initial page build.
     */
    public GiftInfo selectedGift;

    /**
     * When true, loadPages skips any category whose first gift has type "19".
     */
    private boolean hideSpecial = false;

    // 保存选中的礼物
    public Map<Integer, Map<Integer, GiftInfo>> giftPages;

    /**
     * Adapter of the category 1 page, set together with firstGrid in addGridPage; it stays null
     * when no such page exists, which includes the single-page mode.
     */
    public GiftGridAdapter giftAdapter;
    AdapterView.OnItemClickListener externalItemClickListener;
    public static final int GIFTS_PER_PAGE = 8;
    /**
     * Gift id to preselect; -1 means no preference, and then the first gift of a page is taken
     * instead.
     */
    private int selectedGiftId = -1;

    /**
     * Selection state is updated before the external listener runs, so that listener already sees
     * the new selectedGift; the grid adapter then gets the click and is redrawn.
     */
    AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            GiftGridAdapter adapter = (GiftGridAdapter) parent.getAdapter();
            selectedGift = adapter.getGiftAt(position);
            saveSelection(position, adapter.getPageType());
            if (externalItemClickListener != null) {
                externalItemClickListener.onItemClick(parent, view, position, id);
            }
            adapter.onItemClick(parent, view, position, id);
            adapter.notifyDataSetChanged();
        }
    };
    private boolean luckyGiftEnabled;
    private PopupWindow popupWindow;
    /**
     * When true, the default preselection only happens on the category 1 page.
     */
    private boolean autoSelectFirst;

    /**
     * Single-page variant: it builds one page through loadInitialPages, with no preferred id and
     * no category filtering.
     */
    public GiftViewPageAdapter(Context context, boolean isAudio,
            AdapterView.OnItemClickListener externalItemClickListener,
            boolean openMoney, PopupWindow popupWindow) {
        giftPages = new HashMap<>(1);
        selectedGiftId = -1;
        this.externalItemClickListener = externalItemClickListener;
        this.context = context;
        this.luckyGiftEnabled = false;
        this.usePackageGifts = isAudio;
        this.hideSpecial = false;
        this.popupWindow = popupWindow;
        loadInitialPages();
    }

    public GiftViewPageAdapter(Context context, boolean isAudio,
            AdapterView.OnItemClickListener externalItemClickListener,
            boolean openMoney, boolean luckyGiftEnabled, boolean hideSpecial, int selectedGiftId, boolean autoSelectFirst, PopupWindow popupWindow) {
        giftPages = new HashMap<>(1);
        // All fields are assigned before loadPages because it reads selectedGiftId, hideSpecial,
        // usePackageGifts, autoSelectFirst, luckyGiftEnabled and popupWindow.
        this.selectedGiftId = selectedGiftId;
        this.externalItemClickListener = externalItemClickListener;
        this.context = context;
        this.luckyGiftEnabled = luckyGiftEnabled;
        this.usePackageGifts = isAudio;
        this.hideSpecial = hideSpecial;
        this.autoSelectFirst = autoSelectFirst;
        this.popupWindow = popupWindow;
        loadPages(openMoney, luckyGiftEnabled);
    }

    /**
     * Passed in as isAudio; when true, the package gift list is shown at the head of category 1
     * and isInPackageList can return true.
     */
    private boolean usePackageGifts;

    public GiftViewPageAdapter(Context context, boolean isAudio,
            AdapterView.OnItemClickListener externalItemClickListener,
            boolean openMoney, boolean luckyGiftEnabled, boolean autoSelectFirst, PopupWindow popupWindow) {
        // Same as the full constructor with hideSpecial off and no preferred gift id.
        this(context, isAudio, externalItemClickListener, openMoney, luckyGiftEnabled, false, -1, autoSelectFirst, popupWindow);
    }

    /**
     * 按礼物分类生成各页
     */
    private void loadPages(boolean openMoney, boolean luckyGiftEnabled) {
        // The reference time is the room timestamp in seconds unless it is missing, empty or "0",
        // in which case device seconds are used. Long.parseLong throws on a non-numeric value.
        final HashMap<Integer, ArrayList<GiftInfo>> gifts = LiveDataCenter.getGiftManager().getGiftMap();
        final ArrayList<String> titles = LiveDataCenter.getGiftManager().getGiftTitles();
        LiveInfo mliveInfo = LiveDataCenter.getRoomManager().getLiveInfo();
        long currentTimeStamp;
        if(null != mliveInfo
                && null != mliveInfo.getTimestamp()
                && !"".equals(mliveInfo.getTimestamp())
                && !"0".equals(mliveInfo.getTimestamp())){
            currentTimeStamp = Long.parseLong(mliveInfo.getTimestamp());
        }
        else{
            currentTimeStamp = System.currentTimeMillis()/1000;
        }
        if (gifts != null) {
            pageViews = new ArrayList<View>();
            // Keys are sorted so pages appear in ascending category order; key 0 is skipped, so
            // with keys {0, 1, 3} the pages for 1 and 3 land at positions 0 and 1.
            Object[] keyArr = gifts.keySet().toArray();
            Arrays.sort(keyArr);
            for (int i = 0; i < keyArr.length; i++) {
                if ((Integer) keyArr[i] != 0	&& gifts.get(keyArr[i]) != null) {
                    // An empty category list also passes this filter and produces an empty page.
                    if (!hideSpecial || gifts.get(keyArr[i]).size() <= 0 || !TextUtils.equals(gifts.get(keyArr[i]).get(0).getType(), "19")) {
                        ArrayList<GiftInfo> subGifts = new ArrayList<GiftInfo>();
                        List<GiftInfo> keyGifts = gifts.get(keyArr[i]);
                        boolean isPackageGift = false;
                        // Extra gifts are put in front of category 1 only when openMoney is false.
                        if (!openMoney && 1 == (Integer)keyArr[i]) {
                            GiftPackInfo packInfo = LiveDataCenter.getGiftManager().getRoomState().getGiftPackInfo();
                            // A missing pack info gives packageId 0, which turns off both package
                            // id checks below.
                            int packageId = packInfo == null ? 0 : packInfo.getPackageGiftId();
                            if (usePackageGifts) {
                                ArrayList<GiftInfo> packageGifts = LiveDataCenter.getGiftManager().getPackageGifts();
                                if(null != packageGifts && packageGifts.size()>0){
                                    for (GiftInfo gift1 :packageGifts) {
                                        // Package gifts must lie strictly inside their window:
                                        // with start 100 and end 200, both 100 and 200 are
                                        // excluded.
                                        if(currentTimeStamp > gift1.getStartTime() && currentTimeStamp < gift1.getEndTime()){
                                            if (packageId > 0 && packageId == gift1.getGiftId()) {
                                                isPackageGift = true;
                                            }
                                            subGifts.add(gift1);
                                        }
                                    }
                                }
                            }
                            // packInfo is non-null here because packageId > 0. The package gift is
                            // added once on its own only if the list did not already hold it and
                            // uses remain (used < max).
                            if(packageId > 0 && !isPackageGift && packInfo.getUsedCount() < packInfo .getMaxCount()){
                                GiftInfo packageGiftInfo = LiveDataCenter.getGiftManager().findGift(packageId);
                                if(null != packageGiftInfo){
                                    subGifts.add(packageGiftInfo);
                                }
                            }
                            GiftInfo giftInfo = new GiftInfo();
                            LiveRoomState roomLiveState = LiveDataCenter.getGiftManager().getRoomState();
                            if(null != roomLiveState){
                                GiftPackInfo giftPackInfo = roomLiveState.getGiftPackInfo();
                                if(null != giftPackInfo && "1".equals(giftPackInfo.getStatus())){
                                    long liveStateEndTime = giftPackInfo.getEndTime();
                                    // Gift 349 is chosen when the end time is 0 or the device
                                    // clock has reached it, and also when no count remains;
                                    // otherwise it is 348. The room timestamp is not used for this
                                    // choice.
                                    if(0 == liveStateEndTime || (System.currentTimeMillis() / 1000) >= liveStateEndTime){
                                        giftInfo = LiveDataCenter.getGiftManager().findGift(349);
                                    }
                                    else{
                                        if(giftPackInfo.getRemainCount() > 0){
                                            giftInfo = LiveDataCenter.getGiftManager().findGift(348);
                                        }
                                        else{
                                            giftInfo = LiveDataCenter.getGiftManager().findGift(349);
                                        }
                                    }
                                    if(!isPackageGift((Integer) keyArr[i], giftInfo)){
                                        subGifts.add(giftInfo);
                                    }
                                }
                            }

                            // Recently used gift ids are resolved through findGift; ids that are
                            // not found are skipped.
                            ArrayList<Integer> latelyGiftIdsSet = GiftSelectionManager.getInstance().getRecentGiftIds();
                            if (null != latelyGiftIdsSet && latelyGiftIdsSet.size() > 0) {
                                for (Integer giftId : latelyGiftIdsSet) {
                                    GiftInfo info = LiveDataCenter.getGiftManager().findGift(giftId);
                                    if (info != null) {
                                        subGifts.add(info);
                                    }
                                }
                            }

                            GiftInfo gift;
                            // The fixed gift comes after the recent ones, and its count is reset
                            // to 0 on the object that findGift returned.
                            if(GiftConfig.isAlternateGiftMode()){
                                gift = LiveDataCenter.getGiftManager().findGift(91);
                            }
                            else{
                                gift = LiveDataCenter.getGiftManager().findGift(60);
                            }
                            if (null != gift) {
                                gift.setCount(0);
                                subGifts.add(gift);
                            }
                        }

                        // The position saved with the selection; it stays 0 unless a preferred id
                        // is found in this page.
                        int k = 0;
                        //gift list
                        for (GiftInfo giftObj : keyGifts) {
                            if (currentTimeStamp > giftObj.getStartTime() && currentTimeStamp < giftObj.getEndTime()) {
                                // Gifts from other categories always pass, because isPackageGift
                                // is false for any page other than 1. For category 1 the third
                                // operand is evaluated only for package gifts, and it keeps them
                                // only when the package list is off and the gift is not the active
                                // package gift with uses left.
                                if (openMoney || !isPackageGift((Integer) keyArr[i], giftObj)
                                        || (!usePackageGifts && !(isPackageGiftId(giftObj)
                                        && LiveDataCenter.getGiftManager().getRoomState().getGiftPackInfo().getUsedCount()
                                        < LiveDataCenter.getGiftManager().getRoomState().getGiftPackInfo().getMaxCount()))){
                                    subGifts.add(giftObj);
                                }
                            }
                        }
                        boolean selGiftSaved = false;
                        // Only the first page that yields a selection sets it, because later pages
                        // see selectedGift as non-null.
                        if ((selectedGift == null) && (subGifts.size() > 0)) {
                            // If the preferred id is in no page, nothing is selected and no popup
                            // is shown.
                            if (-1 != selectedGiftId) {
                                for (GiftInfo gift : subGifts) {
                                    if (gift.getGiftId() == selectedGiftId) {
                                        selectedGift = gift;
                                        selGiftSaved = true;
                                        k = subGifts.indexOf(selectedGift);
                                        break;
                                    }
                                }
                            } else {
                                if(!autoSelectFirst){
                                    selectedGift = subGifts.get(0);
                                }
                                else{
                                    // With autoSelectFirst, a category other than 1 leaves
                                    // selectedGift null and selGiftSaved false, so a later
                                    // category 1 page can still pick its first gift.
                                    if(1 == (Integer) keyArr[i]){
                                        selectedGift = subGifts.get(0);
                                    }
                                }
                                selGiftSaved = selectedGift != null;
                            }
                        }
                        if (selGiftSaved) {
                            saveSelection(k, (Integer) keyArr[i]);
                            GiftPopupHelper.showGiftPopup(false, selectedGift, popupWindow);
                        }
                        // The page is added even when subGifts is empty, so every category that
                        // passed the filters gets a pager position.
                        addGridPage((Integer) keyArr[i], subGifts, titles);
                    }
                }
            }
        }
    }

    /**
     * 只生成一页礼物
     */
    private void loadInitialPages() {
        // Builds one page from getGiftList using the same time window. If the list is null or
        // empty, pageViews stays null and getCount returns 0.
        List<GiftInfo> keyGifts = LiveDataCenter.getGiftManager().getGiftList();
        LiveInfo mliveInfo = LiveDataCenter.getRoomManager().getLiveInfo();
        long currenttime;
        if(null != mliveInfo
                && null != mliveInfo.getTimestamp()
                && !"".equals(mliveInfo.getTimestamp())
                && !"0".equals(mliveInfo.getTimestamp())){
            currenttime = Long.parseLong(mliveInfo.getTimestamp());
        }
        else{
            currenttime = System.currentTimeMillis()/1000;
        }
        if(null != keyGifts && keyGifts.size()>0){
            pageViews = new ArrayList<View>();
            ArrayList<GiftInfo> subGifts = new ArrayList<GiftInfo>();
            for (GiftInfo gift1 : keyGifts) {
                if (currenttime > gift1.getStartTime() && currenttime < gift1.getEndTime()) {
                    subGifts.add(gift1);
                }
            }
            // The page type stays 1 when nothing is selected; otherwise it comes from the first
            // gift's type string.
            int type = 1;
            boolean selGiftSaved = false;
            if ((selectedGift == null) && (subGifts.size() > 0)) {
                selectedGift = subGifts.get(0);
                type = ParseUtils.parseInt(selectedGift.getType(), 0);
                selGiftSaved = true;
            }
            if (selGiftSaved) {
                saveSelection(0, type);
                GiftPopupHelper.showGiftPopup(false, selectedGift, popupWindow);
            }
            // addBagPage does not set giftAdapter or firstGrid, so refreshAdapter and
            // refreshGiftPages do nothing in this mode.
            addBagPage(subGifts, type);
        }
    }

    /**
     * Inflates one category page; the category 1 page is remembered for the refresh methods, and
     * the type is stored both on the adapter and as the grid's tag.
     */
    private void addGridPage(int type, ArrayList<GiftInfo> gifts, ArrayList<String> titles) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.liveroom_gift_gridview, null);
        GridView gridView = (GridView) view.findViewById(R.id.gift_shop_grid);
        GiftGridAdapter adapter = new GiftGridAdapter(this.context, gifts, this, titles, luckyGiftEnabled, hideSpecial);
        adapter.notifyDataSetChanged();
        if (type == 1) {
            giftAdapter = adapter;
            firstGrid = gridView;
        }
        //针对单个page生成的礼物
        adapter.setPageType(type);
        gridView.setAdapter(adapter);
        // The grid adapter also serves as the grid's scroll listener.
        gridView.setOnScrollListener(adapter);
        gridView.setOnItemClickListener(gridItemClickListener);
        gridView.setTag(type);
        pageViews.add(view);
    }

    private void addBagPage(ArrayList<GiftInfo> gifts, int type){
        View view = LayoutInflater.from(this.context).inflate(R.layout.liveroom_gift_gridview, null);
        GridView gridView = (GridView) view.findViewById(R.id.gift_shop_grid);
        // Same wiring as addGridPage but with no titles, and without the hideSpecial argument.
        GiftGridAdapter adapter = new GiftGridAdapter(this.context, gifts, this, null, luckyGiftEnabled);
        adapter.setPageType(type);
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(adapter);
        gridView.setOnItemClickListener(gridItemClickListener);
        gridView.setTag(type);
        pageViews.add(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are kept in pageViews and reattached later, never rebuilt.
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // Zero when no pages were built, for example when the gift map or the gift list was null.
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pageViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        return v == object;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        AppLog.log("show", "onPageSelected");
        View v = pageViews.get(position);
        GridView gridView = (GridView) v.findViewById(R.id.gift_shop_grid);
        if (gridView != null) {
            ((BaseAdapter) gridView.getAdapter())
                    .notifyDataSetChanged();
        }
    }

    public void refreshAdapter() {
        if (giftAdapter != null) {
            giftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the saved record, then scans the pages in order and records the position of the first
     * item whose getId matches, so later pages with the same gift are not recorded. A null gift
     * leaves the record empty. Every grid and the pager are notified either way.
     */
    public void setSelectedGift(GiftInfo gift) {
        this.selectedGift = gift;
        giftPages.clear();
        if (pageViews != null) {
            for (View v : pageViews) {
                GridView gridView = (GridView) v.findViewById(R.id.gift_shop_grid);
                // Each page's grid adapter is assumed to be a GiftGridAdapter.
                GiftGridAdapter adapter = (GiftGridAdapter) gridView.getAdapter();
                if (gift != null && giftPages.isEmpty()) {
                    for (int p = 0; p < adapter.getCount(); p++) {
                        GiftInfo item = adapter.getGiftAt(p);
                        if (item != null && item.getId() == gift.getId()) {
                            saveSelection(p, adapter.getPageType());
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        notifyDataSetChanged();
    }

    public boolean isPackageGift(int pageNum, GiftInfo giftInfo) {
        // Only category 1 can hold package gifts; the check is true when the gift is in the
        // package list by id, or when it is the active package gift with uses left (used < max).
        if(1 != pageNum){
            return false;
        }
        ArrayList<GiftInfo> gifts = LiveDataCenter.getGiftManager().getPackageGifts();
        if(null != gifts && gifts.size()>0){
            for (GiftInfo gift:gifts ) {
                if(gift.getId() == giftInfo.getId()) return true;
            }
        }
        // getRoomState is dereferenced here without a null check.
        GiftPackInfo packInfo = LiveDataCenter.getGiftManager().getRoomState().getGiftPackInfo();
        int packageId = packInfo == null ? 0 : packInfo.getPackageGiftId();
        if(packageId > 0 && packInfo.getUsedCount() < packInfo .getMaxCount()){
            return packageId == giftInfo.getId();
        }
        return false;
    }

    public void refreshGiftPages() {
        // A non-null firstGrid means addGridPage built a category 1 page, which also set
        // giftAdapter. The list is rebuilt in this order: package list, package gift, status gift,
        // fixed gift, then regular gifts. Recent gifts are not added here.
        if (null != firstGrid) {
            HashMap<Integer, ArrayList<GiftInfo>> gifts = LiveDataCenter
                    .getGiftManager().getGiftMap();
            LiveInfo mliveInfo = LiveDataCenter.getRoomManager().getLiveInfo();
            long currentTimeStamp;
            if(null != mliveInfo
                    && null != mliveInfo.getTimestamp()
                    && !"".equals(mliveInfo.getTimestamp())
                    && !"0".equals(mliveInfo.getTimestamp())){
                currentTimeStamp = Long.parseLong(mliveInfo.getTimestamp());
            }
            else{
                currentTimeStamp = System.currentTimeMillis()/1000;
            }
            List<GiftInfo> keyGifts = gifts.get(1);
            if ((keyGifts == null)) {
                return;
            }
            ArrayList<GiftInfo> subGifts = new ArrayList<GiftInfo>();
            GiftInfo gift = null;
            if (usePackageGifts) {
                ArrayList<GiftInfo> gifts_special = LiveDataCenter
                        .getGiftManager().getPackageGifts();
                if(null != gifts_special && gifts_special.size()>0){
                    for (GiftInfo gift1 : gifts_special) {
                        if (currentTimeStamp > gift1.getStartTime() && currentTimeStamp < gift1.getEndTime()) {
                            subGifts.add(gift1);
                        }
                    }
                    // The head of the package list is taken even if its time window excludes it.
                    // If the record at page 1 index 0 holds a different gift, the selection moves
                    // to this one.
                    gift = gifts_special.get(0);
                    if (null != giftPages.get(1)
                            && null != giftPages.get(1).get(0) && !isSelected(1, 0, gift.getId())) {
                        selectedGift = gift;
                        saveSelection(0, 1);
                        GiftPopupHelper.showGiftPopup(false, selectedGift, popupWindow);
                    }
                }
            }
            GiftPackInfo packInfo = LiveDataCenter.getGiftManager().getRoomState().getGiftPackInfo();
            // Unlike loadPages, packInfo is used here without a null check.
            int packageId = packInfo.getPackageGiftId();
            if(packageId > 0 && packInfo.getUsedCount() < packInfo .getMaxCount()){
                //拿到背包中礼物id 如果和指向中礼物id相等则不进行处理
                if (gift == null || packageId != gift.getId()) {
                    GiftInfo packageGiftInfo = LiveDataCenter.getGiftManager().findGift(packageId);
                    if(null != packageGiftInfo){
                        subGifts.add(packageGiftInfo);
                        // The package gift is expected at index 1 when a package-list gift was
                        // taken, otherwise at index 0; the selection moves only if that slot is
                        // recorded for another gift.
                        if (null != giftPages.get(1) && null != giftPages.get(1).get(gift == null ? 0 : 1) && !isSelected(1, gift == null ? 0 : 1, packageGiftInfo.getId())) {
                            selectedGift = packageGiftInfo;
                            saveSelection(gift == null ? 0 : 1, 1);
                            GiftPopupHelper.showGiftPopup(false, selectedGift, popupWindow);
                        }
                    }
                }
            }
            GiftInfo giftInfo = new GiftInfo();
            LiveRoomState roomLiveState = LiveDataCenter.getGiftManager().getRoomState();
            if(null != roomLiveState){
                GiftPackInfo giftPackInfo = roomLiveState.getGiftPackInfo();
                if(null != giftPackInfo && "1".equals(giftPackInfo.getStatus())){
                    long liveStateEndTime = giftPackInfo.getEndTime();
                    if(0 == liveStateEndTime || (System.currentTimeMillis() / 1000) >= liveStateEndTime){
                        giftInfo = LiveDataCenter.getGiftManager().findGift(349);
                    }
                    else{
                        if(giftPackInfo.getRemainCount() > 0){
                            giftInfo = LiveDataCenter.getGiftManager().findGift(348);
                        }
                        else{
                            giftInfo = LiveDataCenter.getGiftManager().findGift(349);
                        }
                    }
                    // The same status gift rule as in loadPages, again using device time.
                    if(!isPackageGift(1, giftInfo)){
                        subGifts.add(giftInfo);
                    }
                }
            }

            if(GiftConfig.isAlternateGiftMode()){
                gift = LiveDataCenter.getGiftManager().findGift(91);
            }
            else{
                gift = LiveDataCenter.getGiftManager().findGift(60);
            }
            if (null != gift) {
                gift.setCount(0);
                subGifts.add(gift);
            }
            // Regular gifts are filtered by the same time window, and package gifts are dropped
            // because they were placed earlier.
            for (GiftInfo gift1 : keyGifts) {
                if (currentTimeStamp > gift1.getStartTime() && currentTimeStamp < gift1.getEndTime()) {
                    if (!isPackageGift(1, gift1)){
                        subGifts.add(gift1);
                    }
                }
            }

            // The data is replaced in place; the pager's page count does not change.
            giftAdapter.setGifts(subGifts);
            giftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier record, so afterwards giftPages holds one page type with one index. For
     * example, saveSelection(3, 1) gives {1: {3: selectedGift}}. selectedGift must already be
     * assigned before this call.
     */
    private void saveSelection(int index, int pageType) {
        Map<Integer, GiftInfo> curMap = new HashMap(1);
        curMap.put(index, selectedGift);
        giftPages.clear();
        giftPages.put(pageType, curMap);
    }

    /**
     * Looks up the record stored by saveSelection for pageType and index. On page 1, a match with
     * selectedGift counts even at another index.
     */
    public boolean isSelected(int pageType, int index, int giftId) {
        // With no record for pageType the result is false, even when selectedGift has the given
        // id.
        if (null != giftPages.get(pageType)) {
            if (null != giftPages.get(pageType).get(index)
                    && giftPages.get(pageType).get(index).getId() == giftId) {
                return true;
            }

            if(pageType == 1){
                if(null != selectedGift && selectedGift.getId() == giftId){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Affects only later refreshGiftPages calls and package checks; pages that already exist are
     * not rebuilt.
     */
    public void setUsePackageGifts(boolean isAudio) {
        this.usePackageGifts = isAudio;
    }

    public boolean isInPackageList(GiftInfo giftObj){
        // False when the package list is turned off or empty; otherwise gifts are matched by
        // getId.
        if(!usePackageGifts) return false;
        //判断是否在背包区域中
        ArrayList<GiftInfo> gifts_special = LiveDataCenter.getGiftManager().getPackageGifts();
        if(null != gifts_special && gifts_special.size()>0){
            for (GiftInfo gift1 : gifts_special) {
                if(giftObj.getId() == gift1.getId()) return true;
            }
        }
        else{
            return false;
        }
        return false;
    }

    public boolean isPackageGiftId(GiftInfo giftObj){
        // Unlike isPackageGift, this ignores the page and the use counts and only compares against
        // a positive package id; a missing pack info gives false.
        GiftPackInfo packInfo = LiveDataCenter.getGiftManager().getRoomState().getGiftPackInfo();
        int packageId = packInfo == null ? 0 : packInfo.getPackageGiftId();
        if(packageId > 0){
            return packageId == giftObj.getId();
        }
        return false;
    }
}
