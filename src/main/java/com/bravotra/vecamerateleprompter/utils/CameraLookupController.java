/*
 * Runs the horizontal filter picker and the filter-strength bar. It loads filter entries on a
 * worker thread, either from a web loader or from cached JSON matched against saved download
 * records, and sends them to the adapter through a Handler. When the user picks an entry whose
 * file is not on disk, it downloads the file and applies it once the download finishes. The filter
 * list is shared between threads and locked on itself, and the active flag decides whether
 * background callbacks post messages. Callers must bind views, then enable, then call setup.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.adapter.CircleFilterLookupAdapter;
import com.bravotra.vecamerateleprompter.database.FilterInfoDao;
import com.bravotra.vecamerateleprompter.dialog.DialogUtils;
import com.bravotra.vecamerateleprompter.listener.OnItemClickListener2;
import com.bravotra.vecamerateleprompter.model.IApiInfo;
import com.bravotra.vecamerateleprompter.model.WebFilterInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.recorder.api.RecorderCore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CameraLookupController {

    private String logTag = "CameraLookupHandler";
    private RecyclerView recyclerView;
    private LinearLayout container;
    private SeekBar strengthBar;
    private TextView filterValueText;
    /**
     * The last index the user asked for, even when it could not be applied. It is passed to the
     * adapter as the checked item when the list loads, and the strength bar is enabled only when
     * it is above 0.
     */
    private int checkedIndex = 0;
    private boolean initialized = false;
    private boolean showNoneItem = true;
    private boolean vertical = true;
    /**
     * Set by enable and cleared by disable. Background loads and download callbacks post UI
     * messages only while this is true.
     */
    private boolean active = false;
    /**
     * The index whose filter is actually applied. It is reset to 0 while a download is running.
     */
    private int currentIndex = 0;
    private Context context;
    private CameraEffectManager.EffectSelectedListener listener;
    private String cacheKey;

    private CircleFilterLookupAdapter adapter;
    private ArrayList<Long> downloadingIds = null;
    private Handler uiHandler = null;
    /**
     * Filled on a worker thread and read on the Handler's thread, so fills, clears and reads lock
     * on the list itself.
     */
    private ArrayList<WebFilterInfo> filters = new ArrayList<>();

    public CameraLookupController(Context context, String cacheKey, CameraEffectManager.EffectSelectedListener listener) {

        this.context = context;
        this.listener = listener;
        FilterInfoDao.getInstance().init(context);
        this.cacheKey = cacheKey;
        adapter = new CircleFilterLookupAdapter(context);
        adapter.setItemClickListener(new OnItemClickListener2<Object>() {
            @Override
            public void onItemClick(int position, Object item) {


                // The adapter is attached in bindViews, which also creates the strength bar, so
                // the bar exists by the time a click arrives. Choosing index 0, the none entry,
                // disables it.
                strengthBar.setEnabled(position > 0);
                onFilterSelected(position);
            }
        });
        initHandler();
    }

    private void downloadFilter(int position, final WebFilterInfo e) {

        if (downloadingIds == null) {
            downloadingIds = new ArrayList<>();
        }
        // Only one download runs at a time. A second request while one is tracked is logged and
        // dropped.
        if (downloadingIds.size() >= 1) {
            Log.e(logTag, "down:  thread is downloading");
        } else {
            // The list position doubles as the request id, so arg1 in every download message is
            // the position of the list item.
            long id = (long) position;
            if (!downloadingIds.contains(id)) {
                String filePath = getDownloadPath(e);
                DownLoadUtils downloader = new DownLoadUtils(getContext(), id, e.getUrl(),
                        filePath);
                downloader.setConfig(0, 50, 100);
                downloader.DownFile(new IDownFileListener() {

                    @Override
                    public void onProgress(long requestId, int progress) {
                        if (active && uiHandler != null) {

                            uiHandler.obtainMessage(54, (int) requestId, progress).sendToTarget();
                        }
                    }

                    @Override
                    public void Canceled(long requestId) {
                        Log.e(logTag, "Canceled: " + requestId);
                        if (active && uiHandler != null) {
                            uiHandler.obtainMessage(-58, (int) requestId, 0).sendToTarget();
                        }
                        if (downloadingIds != null) {
                            // requestId is a primitive long and cannot widen to int, so it is
                            // boxed and remove(Object) drops the matching Long entry rather than
                            // an entry by index.
                            downloadingIds.remove(requestId);
                        }
                    }

                    @Override
                    public void Finished(long requestId, String path) {
                        e.setLocalPath(path);
                        // The saved record links the URL to its local path and update time, which
                        // parseFilters checks on later loads.
                        FilterInfoDao.getInstance().saveFilterInfo(e);
                        if (downloadingIds != null) {
                            downloadingIds.remove(requestId);
                        }
                        if (active && uiHandler != null) {
                            uiHandler.obtainMessage(56, (int) requestId, 0).sendToTarget();
                        }
                    }
                });

                // The id is tracked, and the start message sent, only while the controller is
                // active.
                if (active && uiHandler != null) {
                    downloadingIds.add(id);
                    uiHandler.obtainMessage(55, position, 0).sendToTarget();
                }

            } else {
                Log.e(logTag, "download " + e.getUrl() + "  is mDownloading");
            }
        }
    }

    private Context getContext() {
        return context;
    }

    private String getDownloadPath(WebFilterInfo e) {
        // The file name is the MD5 of the URL, so one URL always maps to the same file in the
        // filter directory.
        return StorageUtils.getFilterDir() + "/" + MD5.getMD5(e.getUrl());
    }

    private void loadFilters() {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // With no cache key, every load replaces the list with the web loader's results.
                // With a key, the cached JSON is parsed only while the list is empty, so repeated
                // setup calls reuse it until disable clears it.
                if (TextUtils.isEmpty(cacheKey)) {
                    WebFilterLoader filterLoader = new WebFilterLoader(context);
                    synchronized (filters) {
                        filters.clear();
                        filters.addAll(filterLoader.getFilters());
                    }
                    if (active && uiHandler != null) {
                        uiHandler.obtainMessage(53).sendToTarget();
                    }
                } else {
                    if (filters.size() == 0) {
                        loadFilterCache();
                    }
                    if (active && uiHandler != null) {
                        uiHandler.obtainMessage(53).sendToTarget();
                    }
                }
            }
        });

    }

    private void loadFilterCache() {
        // An empty result means nothing is cached, and the list stays empty.
        String filterTextCache = AppDataClient.fetchCached(cacheKey, "filter");

        if (!TextUtils.isEmpty(filterTextCache)) {


            // The list is locked only while it is filled, not during the fetch above.
            synchronized (filters) {
                // Checked again under the lock, because another load may have filled the list
                // since the first size check.
                if (filters.size() == 0) {
                    parseFilters(filterTextCache);
                }
            }
        }

    }

    /**
     * 53: filters loaded, 54: download progress, 55: download started,
     * 56: download finished, -58: download failed
     */
    private void initHandler() {
        // A Handler built without a Looper is bound to the Looper of the thread that builds the
        // controller, so every adapter update below runs on that thread.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {


                switch (msg.what) {
                    case 53:
                        synchronized (filters) {
                            // The list is read under its lock so the background loader cannot
                            // change it while the adapter takes it in.
                            adapter.addAll(showNoneItem, filters, checkedIndex);
                        }
                        break;
                    case 55:
                        int position = msg.arg1;

                        if (adapter != null) {
                            adapter.setdownStart(position);

                        }
                        break;
                    case 54:
                        int id = msg.arg1;

                        int progress = msg.arg2;
                        if (adapter != null) {
                            adapter.setdownProgress(id, progress);
                        }

                        break;
                    case -58:
                        int failId = msg.arg1;

                        if (adapter != null) {
                            adapter.setdownFailed(failId);
                        }
                        break;
                    case 56:
                        int finishId = msg.arg1;
                        if (adapter != null) {
                            adapter.setdownEnd(finishId);
                            // Checking the item and then selecting it applies the new file.
                            // currentIndex was set to 0 when the download started, so it now
                            // differs from finishId and the local-file branch runs.
                            adapter.onItemChecked(finishId);
                            onFilterSelected(finishId);
                        }
                        break;
                }

            }
        };
    }

    private void parseFilters(String filtersJson) {
        if (filters != null) {
            // The none entry always goes first, so downloaded filters start at index 1, which
            // matches the index >= 1 checks elsewhere.
            filters.add(new WebFilterInfo("", R.drawable.vepub_camera_effect_0 + "", getContext().getString(R.string.none), "", 0));

            try {
                JSONObject jsonObject = new JSONObject(filtersJson);

                // Only a response with code 0 is read; a missing code counts as -1. If an element
                // lacks any of the four fields, a JSONException ends the loop, and the entries
                // added before it stay in the list.
                if (jsonObject.optInt("code", -1) == 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null) {
                        int count = jsonArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String url = object.getString("file");
                            String name = object.getString("name");
                            String coverUrl = object.getString("cover");
                            long updatetime = object.getLong("updatetime");
                            IApiInfo deleteInfo = FilterInfoDao.getInstance().getFilterInfo(url);
                            boolean isDeleted = false;
                            if (deleteInfo != null) {
                                // A changed update time means the saved file is out of date. It is
                                // deleted, the record is refilled with an empty path and dropped
                                // from storage, so picking it downloads it again.
                                if (updatetime != deleteInfo.getUpdatetime()) {
                                    FileUtils.deleteAll(deleteInfo.getLocalPath());
                                    isDeleted = true;
                                }
                            }
                            if (isDeleted) {
                                deleteInfo.setCover(coverUrl);
                                deleteInfo.setName(name);
                                deleteInfo.setLocalPath("");
                                deleteInfo.setUpdatetime(updatetime);
                                if (filters != null) {
                                    ((ArrayList) filters).add(deleteInfo);
                                }
                                FilterInfoDao.getInstance().delete(deleteInfo.getUrl());
                            } else {
                                if (deleteInfo != null) {
                                    deleteInfo.setUpdatetime(updatetime);
                                    String localPath = deleteInfo.getLocalPath();
                                    // A saved record is reused only while its file still exists.
                                    // Otherwise a fresh entry with no path is added.
                                    if (!TextUtils.isEmpty(localPath) && FileUtils.isExist(localPath)) {
                                        deleteInfo.setCover(coverUrl);
                                        if (filters != null) {
                                            ((ArrayList) filters).add(deleteInfo);
                                        }
                                    } else {
                                        if (filters != null) {
                                            filters.add(new WebFilterInfo(0, url, coverUrl, name, "", updatetime));
                                        }

                                    }
                                } else {
                                    WebFilterInfo e = new WebFilterInfo(0, url, coverUrl, name, "", updatetime);
                                    if (filters != null) {
                                        filters.add(e);
                                    }
                                }

                            }


                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initSeekBar() {
        strengthBar = (SeekBar) container.findViewById(R.id.sbarStrength);
        // Strength is stored as a fraction and shown as a percent. For example, 0.65 becomes
        // progress 65 and the label "65%", and dragging the bar to 40 stores 0.4.
        final int strength = (int) (RecorderCore.getFilterValue() * 100);
        strengthBar.setProgress(strength);
        strengthBar.setEnabled(checkedIndex > 0);
        filterValueText = (TextView) container.findViewById(R.id.tvFilterValue);
        filterValueText.setText(strength + "%");
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write the strength, so the setProgress call above does not feed
                // back into it.
                if (fromUser) {
                    filterValueText.setText(progress + "%");
                    RecorderCore.setFilterValue(progress / 100f);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }


    private void onFilterSelected(int newIndex) {
        // Stored before any checks, so a selection refused for lack of network still counts as
        // checked.
        checkedIndex = newIndex;

        if (newIndex >= 1) {
            WebFilterInfo filterInfo = adapter.getItem(newIndex);
            // Selecting the filter that is already applied does nothing.
            if (currentIndex != newIndex) {
                if (!TextUtils.isEmpty(filterInfo.getLocalPath()) && FileUtils.isExist(filterInfo.getLocalPath())) {
                    // The strength panel is shown only in vertical mode.
                    container.setVisibility(vertical ? View.VISIBLE : View.GONE);
                    notifySelected(newIndex);
                    currentIndex = newIndex;
                } else {
                    // 0: no network available
                    if (CoreUtils.checkNetworkInfo(context) == 0) {
                        // With no network, the adapter's check mark goes back to the applied index
                        // and a toast is shown.
                        adapter.onItemChecked(currentIndex);
                        showToast(getContext().getString(R.string.please_open_wifi));
                    } else {
                        // Reset so that, when the download finishes, the new index differs from
                        // currentIndex and gets applied. Clicking the same item again meanwhile
                        // reaches downloadFilter, which refuses a second download.
                        currentIndex = 0;
                        downloadFilter(newIndex, filterInfo);
                    }
                }
            }


        } else {
            // INVISIBLE keeps the panel's space in the vertical layout; GONE removes it otherwise.
            if (vertical) {
                container.setVisibility(View.INVISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
            currentIndex = newIndex;
            notifySelected(newIndex);
        }
    }

    private void showToast(String title) {
        DialogUtils.showToastAsync(context, "", title, Toast.LENGTH_SHORT);
    }

    private void notifySelected(int newIndex) {


        // Both branches report with isFilter set to true; the none entry arrives as index 0.
        if (newIndex > 0) {
            if (listener != null) {
                listener.onSelected(newIndex, true);
            }
        } else {
            if (listener != null) {
                listener.onSelected(newIndex, true);
            }
        }


    }


    /**
     * The parameter hides the field of the same name. It gives the local path only for index 1 or
     * above with a file on disk, and "none" otherwise.
     */
    public String getEffectPath(int currentIndex) {
        if (currentIndex >= 1) {
            WebFilterInfo filterInfo = adapter.getItem(currentIndex);

            if (filterInfo != null) {
                String localPath = filterInfo.getLocalPath();
                if (!TextUtils.isEmpty(localPath) && FileUtils.isExist(localPath)) {

                    return localPath;

                } else {
                    return "none";
                }
            } else {
                return "none";
            }

        } else {

            return "none";
        }
    }

    public int getCheckedIndex() {
        // This reads the adapter's checked position, which can differ from checkedIndex, for
        // example after a refused selection.
        return adapter != null ? adapter.getChecked() : 0;
    }


    public void bindViews(RecyclerView recyclerView, LinearLayout parent) {
        this.recyclerView = recyclerView;
        this.container = parent;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.initialized = true;
        // Repeat clicks are allowed so tapping the checked item again reaches onItemClick. That
        // retries a missing download, and does nothing if the filter is already applied.
        adapter.setEnableRepeatClick(true);
        this.recyclerView.setAdapter(adapter);
        // initSeekBar looks up its views in the container, so the container must be set first.
        initSeekBar();
    }

    public void setup(boolean showNoneItem, int selectIndex) {
        // These values are read when the loaded-list message arrives.
        this.showNoneItem = showNoneItem;
        this.checkedIndex = selectIndex;
        loadFilters();

    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        if (container != null) {
            if (vertical) {
                container.setVisibility(View.INVISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.setOrientation(vertical);
            adapter.notifyDataSetChanged();
        }
    }

    public void enable() {
        active = true;
    }

    public void disable() {

        this.active = false;
        // Clearing the list makes the next setup parse the cache again. Loads that are still
        // running stop posting, because active is now false.
        synchronized (filters) {
            filters.clear();
        }
    }

    public void checkItem(int checkedLookup) {
        if (adapter != null) {
            adapter.onItemChecked(checkedLookup);
        }
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }
}
