/*
 * Shows the device's photos and videos, grouped by folder, and opens the chosen item in
 * WatermarkEditActivity; the editor's result is then passed back to this activity's caller. A
 * ViewPager holds either a single fragment (video only or photo only) or three pages (0 all, 1
 * video, 2 photo); the radio buttons, the title and the pager are kept in step through setCheck.
 * Folder lists are built on a thread pool, and each scan is counted in directoryLoads. When the
 * last scan finishes, a message on the main looper sorts the list named by currentDirectoryType
 * and loads it into the folder dropdown. Picking a folder there sends the folder id to the
 * fragment for the current page.
 */
package com.bravotra.watermark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravotra.watermark.R;
import com.bravotra.watermark.adapter.DirectoryAdapter;
import com.bravotra.watermark.adapter.PhotoPickerAdapter;
import com.bravotra.watermark.callback.HideTextProvider;
import com.bravotra.watermark.callback.ImageListener;
import com.bravotra.watermark.callback.ItemClickListener;
import com.bravotra.watermark.fragment.PhotoSelectFragment;
import com.bravotra.watermark.fragment.VideoPhotoSelectFragment;
import com.bravotra.watermark.fragment.VideoSelectFragment;
import com.bravotra.watermark.layoutmanager.WrapContentLinearLayoutManager;
import com.bravotra.watermark.model.DirectoryInfo;
import com.bravotra.watermark.model.ImageItem;
import com.bravotra.watermark.ui.RecyclerViewCornerRadius;
import com.bravotra.watermark.util.MediaHelper;
import com.vecore.base.cache.GalleryImageFetcher;
import com.vecore.base.cache.ImageCache;
import com.vecore.base.gallery.IImage;
import com.vecore.base.gallery.IImageList;
import com.vecore.base.gallery.IVideo;
import com.vecore.base.gallery.ImageManager;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SelectMediaActivity extends AppCompatActivity implements ImageListener, HideTextProvider, PhotoPickerAdapter.SelectionCallback {

    /**
     * Overlay that holds the folder dropdown; tapping its background closes the dropdown.
     */
    private RelativeLayout directoryLayout;

    /**
     * Folders holding valid images or supported videos, filled on a pool thread. After a scan,
     * index 0 is an extra entry with id "0" whose count is the sum over all folders.
     */
    private final ArrayList<DirectoryInfo> allDirectories = new ArrayList<>();

    /**
     * Folders holding supported videos, with the same index-0 total entry as the other lists.
     */
    private final ArrayList<DirectoryInfo> videoDirectories = new ArrayList<>();

    /**
     * Folders holding valid photos, with the same index-0 total entry as the other lists.
     */
    private final ArrayList<DirectoryInfo> photoDirectories = new ArrayList<>();

    private RecyclerView directoryList;

    private TextView directoryTitle;

    /**
     * Hidden while the folder dropdown is open.
     */
    private ImageView cameraButton;

    private DirectoryAdapter directoryAdapter;

    private ViewPager mediaPager;

    /**
     * Checked state mirrors the pager page: all is page 0, video is page 1 and photo is page 2.
     */
    private RadioButton allRadio, videoRadio, photoRadio;

    /**
     * Each of the three fragments can stay null depending on mediaType; with mediaType 1, for
     * example, only videoFragment is set.
     */
    private VideoPhotoSelectFragment videoPhotoFragment;

    private VideoSelectFragment videoFragment;

    private PhotoSelectFragment photoFragment;

    private MediaPagerAdapter pagerAdapter;

    private GalleryImageFetcher imageFetcher;

    /**
     * Which folder list (0 all, 1 video, 2 photo) the next done message will publish. It is -1
     * until MediaPagerAdapter sets it.
     */
    private int currentDirectoryType = -1;
    /**
     * Title for each page, indexed by page. A folder pick stores its name here, so returning to
     * that page shows the same title again.
     */
    private String[] directoryTitles = new String[3];
    /**
     * Set in onDestroy. It is volatile so the pool-thread scans see it and leave their loops
     * early.
     */
    private volatile boolean loadingCancelled = false;
    /**
     * Number of background folder scans still running.
     */
    private final AtomicInteger directoryLoads = new AtomicInteger();
    /**
     * Which directory list the adapter currently shows, -1 before the first one is shown.
     */
    private int shownDirectoryType = -1;
    private int mediaType = 0;//默认媒体类型：0 全部，1 视频，2 图片
    private boolean showAllByDefault = true;//默认显示
    private boolean showPhotoByDefault = false;
    private boolean videoConvertSelect = false;//视频转换的时候才用
    /**
     * Orders folders by item count, largest first, parsing the decimal strings the scans wrote:
     * "12" sorts before "3". The index-0 total entry is at least as large as every folder.
     * Collections.sort is stable, so on a tie (a single folder) the total entry still stays first.
     */
    private static Comparator<DirectoryInfo> directorySizeComparator = new Comparator<DirectoryInfo>() {
        @Override
        public int compare(DirectoryInfo lhs, DirectoryInfo rhs) {
            int lhsSize = Integer.parseInt(lhs.getSize());
            int rhsSize = Integer.parseInt(rhs.getSize());
            return lhsSize > rhsSize ? -1 : (lhsSize == rhsSize ? 0 : 1);
        }
    };

    /**
     * Passing the layout to AppCompatActivity inflates it during super.onCreate, so initView can
     * look up views right after that call.
     */
    public SelectMediaActivity() {
        super(R.layout.activity_select_media);
    }

    /**
     * Returns the editor's string under the same "edit_result" key, with RESULT_OK, and closes the
     * picker.
     */
    private void finishWithResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("edit_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opening swaps the arrow, shows the overlay and slides the list in. Closing sets the overlay
     * to GONE only in onAnimationEnd, so the slide-out stays visible until it finishes.
     */
    private void directoryUI(boolean show) {
        if (show) {
            directoryTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_top, 0);

            directoryLayout.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_in);
            directoryList.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    directoryLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            directoryList.startAnimation(animation);
            directoryTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);

        }
    }

    /**
     * Runs on a pool thread. It reads the bucket id-to-name map from one query over all media,
     * then queries each bucket separately. Each folder counts valid images plus videos that
     * MediaHelper supports. Example: bucket A with 2 valid items and bucket B with 3 give entries
     * "2" and "3", then a camera roll entry "5" at index 0.
     */
    private void getAllDirectoryInfo() {
        allDirectories.clear();
        // The list is cleared before this check, so a cancelled scan leaves it empty.
        if (loadingCancelled) return;
        ImageManager.ImageListParam ip = ImageManager.allMedia(true, true);
        IImageList iList = ImageManager.makeImageList(getContentResolver(), ip);
        IImage firstValidImage = null;
        int total = 0;

        for (Map.Entry<String, String> entry : iList.getBucketIds().entrySet()) {
            if (loadingCancelled) break;
            String bucketId = entry.getKey();
            if (bucketId == null) continue;

            // The same param object is reused for every bucket; each pass overwrites mBucketId
            // before building that bucket's list.
            ip.mBucketId = bucketId;
            IImageList iListAll = ImageManager.makeImageList(getContentResolver(), ip);
            if (iListAll == null) continue;

            int count = iListAll.getCount();

            // 只统计有效的图片和支持的视频
            IImage firstImageInBucket = null;
            int validImages = 0;

            for (int i = 0; i < count; i++) {
                if (loadingCancelled) break;
                IImage image = iListAll.getImageAt(i);
                // An unsupported video hits the continue before anything is counted, so it is
                // neither counted nor used as a cover.
                if (image.isValid()) {
                    if (image instanceof IVideo) {
                        if (!MediaHelper.isSupportedVideo(image)) {
                            continue;
                        }
                    }

                    if (firstValidImage == null) {
                        firstValidImage = image;
                    }

                    // firstImageInBucket is reassigned on every valid hit, so the folder's cover
                    // ends up as its last valid item. firstValidImage keeps the first valid item
                    // across all buckets.
                    validImages++;
                    firstImageInBucket = image;
                }
            }

            // Folders with no valid items get no entry. A cancel that breaks the inner loop still
            // adds the partial count.
            if (validImages > 0) {
                total += validImages;
                allDirectories.add(new DirectoryInfo(bucketId, entry.getValue(), String.valueOf(validImages), firstImageInBucket));
            }


            iListAll.close();
        }

        // Inserted after the loop so its count is the sum over all folders. The sort in the
        // handler keeps it at index 0.
        allDirectories.add(0, new DirectoryInfo("0", getString(R.string.camera_roll), String.valueOf(total), firstValidImage));
        iList.close();
    }

    /**
     * Drops any pending done message so a list from an earlier scan is not published while this
     * one runs. The counter is raised on the calling thread before the task is queued, so the
     * handler already sees a scan in flight. Type -1 scans all three lists in a single task.
     */
    private void getDirectoryInfoList(int type) {
        messageHandler.removeMessages(MSG_CATEGORY_CACHE_ALL_DONE);
        directoryLoads.incrementAndGet();
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                if (type == -1) {
                    getAllDirectoryInfo();
                    getVideoDirectoryInfo();
                    getPhotoDirectoryInfo();
                } else if (type == 0) {
                    getAllDirectoryInfo();
                } else if (type == 1) {
                    getVideoDirectoryInfo();
                } else if (type == 2) {
                    getPhotoDirectoryInfo();
                }
                // Decrement comes before posting. The handler ignores the message while another
                // scan is still counted, so only the last scan to finish publishes.
                directoryLoads.decrementAndGet();
                if (!loadingCancelled)
                    messageHandler.sendEmptyMessage(MSG_CATEGORY_CACHE_ALL_DONE);

            }
        });
    }

    /**
     * Same two-level scan as getAllDirectoryInfo, restricted to photos. If the bucket query
     * returns null, the list stays empty.
     */
    private void getPhotoDirectoryInfo() {
        photoDirectories.clear();
        if (loadingCancelled) return;
        ImageManager.ImageListParam ip = ImageManager.allPhotos(true, true);
        IImageList iList = ImageManager.makeImageList(getContentResolver(), ip);
        if (iList == null) {
            return;
        }
        IImage firstValidImage = null;
        int total = 0;
        for (Map.Entry<String, String> entry : iList.getBucketIds().entrySet()) {
            if (loadingCancelled) break;
            String bucketId = entry.getKey();
            if (bucketId == null) continue;

            // Unlike the other two scans, this builds a fresh photo param for each bucket rather
            // than reusing the outer one.
            ip = ImageManager.allPhotos(true);
            ip.mBucketId = bucketId;
            IImageList iListAll = ImageManager.makeImageList(getContentResolver(), ip);
            if (iListAll == null) continue;

            int count = iListAll.getCount();

            // 只统计有效的图片
            IImage firstImageInBucket = null;
            int validImages = 0;

            for (int i = 0; i < count; i++) {
                if (loadingCancelled) break;
                IImage image = iListAll.getImageAt(i);
                if (image.isValid()) {
                    // Either branch ends with firstImageInBucket on the latest valid photo, so the
                    // cover is the folder's last valid photo.
                    validImages++;
                    if (firstValidImage == null) {
                        firstValidImage = image;
                        firstImageInBucket = firstValidImage;
                    } else {
                        firstImageInBucket = image;
                    }
                }
            }

            if (validImages > 0) {
                total += validImages;
                photoDirectories.add(new DirectoryInfo(bucketId, entry.getValue(),
                        String.valueOf(validImages), firstImageInBucket));
            }

            iListAll.close();
        }

        // The all-photos total entry goes first, with id "0" and the first valid photo found as
        // its cover.
        photoDirectories.add(0, new DirectoryInfo("0", getString(R.string.allphoto),
                String.valueOf(total), firstValidImage));

        iList.close();
    }

    /**
     * Same two-level scan for videos. Each item is cast to IVideo, and only non-null, valid,
     * supported videos are counted.
     */
    private void getVideoDirectoryInfo() {
        videoDirectories.clear();
        if (loadingCancelled) return;
        ImageManager.ImageListParam ip = ImageManager.allVideos(true, true);
        IImageList iList = ImageManager.makeImageList(getContentResolver(), ip);

        IImage firstValidImage = null;
        int total = 0;
        for (Map.Entry<String, String> entry : iList.getBucketIds().entrySet()) {
            if (loadingCancelled) break;
            String bucketId = entry.getKey();
            if (bucketId == null) continue;

            ip.mBucketId = bucketId;
            IImageList iListAll = ImageManager.makeImageList(getContentResolver(), ip);
            if (iListAll == null) continue;

            int count = iListAll.getCount();
            IImage firstImageInBucket = null;
            int validImages = 0;

            for (int i = 0; i < count; i++) {
                if (loadingCancelled) break;
                IVideo image = (IVideo) iListAll.getImageAt(i);
                if (image != null && image.isValid()) {
                    if (MediaHelper.isSupportedVideo(image)) {
                        validImages++;
                        if (firstValidImage == null) {
                            firstValidImage = image;
                            firstImageInBucket = firstValidImage;
                        } else {
                            firstImageInBucket = image;
                        }
                    }
                }
            }

            if (validImages > 0) {
                total += validImages;
                videoDirectories.add(new DirectoryInfo(bucketId, entry.getValue(),
                        String.valueOf(validImages), firstImageInBucket));
            }

            iListAll.close();
        }

        // The total entry goes to index 0, carrying the sum of the supported-video counts.
        videoDirectories.add(0, new DirectoryInfo("0", getString(R.string.allvideo),
                String.valueOf(total), firstValidImage));

        iList.close();
    }

    /**
     * Thumbnails are sized to the grid item dimensions, with a memory cache of 30% and a disk
     * cache named "video_thumbnails". This must run before initView, because DirectoryAdapter is
     * built with this fetcher.
     */
    private void initImageFetcher() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "video_thumbnails");
        cacheParams.setMemCacheSizePercent(0.3f); // Set memory cache to 30% of app memory
        imageFetcher = new GalleryImageFetcher(this,
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        imageFetcher.setLoadingImage(R.drawable.vepub_ve_default);
        imageFetcher.addImageCache(this, cacheParams);
    }

    private void initView() {
        // Default title for each page, in page order: all, video, photo.
        directoryTitles = new String[]{getString(R.string.camera_roll), getString(R.string.allvideo),
                getString(R.string.allphoto)};
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        directoryTitle = findViewById(R.id.btn_roll);
        directoryTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDirectoryList();
            }
        });

        directoryLayout = findViewById(R.id.rl_directory);
        directoryList = findViewById(R.id.rv_directory);
        // The dropdown starts hidden. onDirectoryList treats VISIBLE as open.
        directoryLayout.setVisibility(View.GONE);
        directoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                directoryUI(false);
            }
        });

        mediaPager = findViewById(R.id.mediaViewPager);
        mediaPager.addOnPageChangeListener(pageChangeListener);

        directoryList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        directoryAdapter = new DirectoryAdapter(imageFetcher);
        directoryList.setAdapter(directoryAdapter);
        RecyclerViewCornerRadius cornerRadius = new RecyclerViewCornerRadius(directoryList);
        // Rounds only the two bottom corners, by 15dp each.
        cornerRadius.setCornerRadius(0, 0, CoreUtils.dip2px(SelectMediaActivity.this, 15), CoreUtils.dip2px(SelectMediaActivity.this, 15));
        directoryList.addItemDecoration(cornerRadius);
        // Position -1 only closes the dropdown. Any other position indexes the list last loaded
        // into the adapter. That list was sorted in place before loading, so adapter positions
        // match list indices. Position 0 is the total entry, so it reloads the full set rather
        // than filtering by id "0". Example: on page 2 in the mixed view, position 3 calls
        // setDirectory(photoDirectories.get(3).getId()) and stores the name in directoryTitles[2].
        directoryAdapter.setItemClickListener(new ItemClickListener() {
                                                  @Override
                                                  public void onItemClick(int groupPosition, Object t) {
                                                      directoryUI(false);
                                                      if (groupPosition == -1) {
                                                          return;
                                                      }
                                                      // In the mixed view the adapter can still hold
                                                      // another page's list while a new scan runs. In that
                                                      // case the click is ignored, so a position from one
                                                      // list is not looked up in another.
                                                      if (mediaType == 0 && shownDirectoryType != mediaPager.getCurrentItem()) {
                                                          return;
                                                      }
                                                      directoryTitle.setText((String) t);
                                                      if (mediaType == 2) {
                                                          if (groupPosition == 0) {
                                                              photoFragment.rebakePhotos(false);
                                                          } else {
                                                              photoFragment.setDirectory(photoDirectories.get(groupPosition).getId());
                                                          }
                                                          directoryTitles[2] = (String) t;
                                                      } else if (mediaType == 1) {
                                                          if (groupPosition == 0) {
                                                              videoFragment.rebakeVideos(false, false, false);
                                                          } else {
                                                              videoFragment.setDirectory(videoDirectories.get(groupPosition).getId());
                                                          }
                                                          directoryTitles[1] = (String) t;
                                                      } else {
                                                          if (mediaPager.getCurrentItem() == 1) {
                                                              if (groupPosition == 0) {
                                                                  videoFragment.rebakeVideos(false, false, false);
                                                              } else {
                                                                  videoFragment.setDirectory(videoDirectories.get(groupPosition).getId());
                                                              }
                                                          } else if (mediaPager.getCurrentItem() == 2) {
                                                              if (groupPosition == 0) {
                                                                  photoFragment.rebakePhotos(false);
                                                              } else {
                                                                  photoFragment.setDirectory(photoDirectories.get(groupPosition).getId());
                                                              }
                                                          } else if (mediaPager.getCurrentItem() == 0) {
                                                              if (groupPosition == 0) {
                                                                  videoPhotoFragment.getList();
                                                              } else {
                                                                  videoPhotoFragment.setDirestory(allDirectories.get(groupPosition).getId());
                                                              }
                                                          }

                                                          directoryTitles[mediaPager.getCurrentItem()] = (String) t;
                                                      }
                                                  }
                                              }
        );

        videoRadio = findViewById(R.id.rb_video);
        photoRadio = findViewById(R.id.rb_photo);
        allRadio = findViewById(R.id.rb_all);
        cameraButton = findViewById(R.id.btn_camera);
    }

    /**
     * Building the adapter finds or creates the fragments and starts the first folder scan. The
     * radio and page setup is posted to the pager, so it runs after the current main-thread work.
     * setCurrentItem(..., false) jumps to the page without a scroll animation.
     */
    private void loadFragments() {
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        mediaPager.setAdapter(pagerAdapter);
        if (showAllByDefault) {
            mediaPager.post(new Runnable() {
                @Override
                public void run() {
                    allRadio.setChecked(true);
                    videoRadio.setChecked(false);
                    photoRadio.setChecked(false);
                    mediaPager.setCurrentItem(0, false);
                }
            });
        } else {
            if (showPhotoByDefault) {
                mediaPager.post(new Runnable() {
                    @Override
                    public void run() {
                        allRadio.setChecked(false);
                        videoRadio.setChecked(false);
                        photoRadio.setChecked(true);
                        mediaPager.setCurrentItem(2, false);
                    }
                });
            } else {
                mediaPager.post(new Runnable() {
                    @Override
                    public void run() {
                        allRadio.setChecked(false);
                        videoRadio.setChecked(true);
                        photoRadio.setChecked(false);
                        mediaPager.setCurrentItem(1, false);
                    }
                });
            }
        }
    }

    /**
     * Toggles the dropdown. In single-type mode the list type is fixed by mediaType. In the mixed
     * view the page number doubles as the list type, since both use 0 all, 1 video, 2 photo.
     */
    private void onDirectoryList() {
        if (directoryLayout.getVisibility() == View.VISIBLE) {
            directoryUI(false);
        } else {
            if (mediaType == 2) {
                showDirectoryInfo(2);
            } else if (mediaType == 1) {
                showDirectoryInfo(1);
            } else {
                showDirectoryInfo(mediaPager.getCurrentItem());
            }
        }
    }

    /**
     * Keeps the radios, underline and title in step when the user swipes between pages.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setCheck(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * These picker callbacks return fixed defaults here: no layer replacement, no append, and no
     * hidden text.
     */
    @Override
    public boolean isReplaceLayer() {
        return false;
    }

    @Override
    public boolean isAppend() {
        return false;
    }

    @Override
    public void onImport() {

    }

    /**
     * Forwards the tap to the fragment behind the checked radio. setCheck keeps that radio matched
     * to the current page.
     */
    @Override
    public void onEdit(int position) {
        //单选只有一个选择项。
        if (photoFragment != null && photoRadio.isChecked()) {
            photoFragment.onIImageItemClick(position);
        } else if (videoFragment != null && videoRadio.isChecked()) {
            videoFragment.onIImageItemClick(position);
        } else if (videoPhotoFragment != null && allRadio.isChecked()) {
            videoPhotoFragment.onIImageItemClick(position);
        }
    }

    @Override
    public void onRefreshCount() {

    }

    /**
     * Always reports index 0, whatever the item.
     */
    @Override
    public int getImageIndex(ImageItem item) {
        return 0;
    }

    @Override
    public boolean isHideText() {
        return false;
    }

    /**
     * Fragments the FragmentManager already holds, for example after the activity is recreated,
     * are reused; otherwise new ones are created. In single-type mode the held fragment at index 0
     * is taken as the only page. Page order must stay all, video, photo to match the radio
     * positions and the directoryTitles indices.
     */
    private class MediaPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public MediaPagerAdapter(FragmentManager fm) {
            super(fm);
            if (fm.getFragments() != null && fm.getFragments().size() > 0) {
                if (mediaType == 2) {
                    photoFragment = (PhotoSelectFragment) fm.getFragments().get(0);
                } else if (mediaType == 1) {
                    videoFragment = (VideoSelectFragment) fm.getFragments().get(0);
                } else {
                    for (int i = 0; i < fm.getFragments().size(); i++) {
                        Fragment fragment = fm.getFragments().get(i);
                        if (fragment instanceof VideoSelectFragment) {
                            videoFragment = (VideoSelectFragment) fragment;
                        } else if (fragment instanceof PhotoSelectFragment) {
                            photoFragment = (PhotoSelectFragment) fragment;
                        } else if (fragment instanceof VideoPhotoSelectFragment) {
                            videoPhotoFragment = (VideoPhotoSelectFragment) fragment;
                        }
                    }
                    if (videoPhotoFragment == null)
                        videoPhotoFragment = new VideoPhotoSelectFragment();
                    if (videoFragment == null)
                        videoFragment = new VideoSelectFragment();
                    if (photoFragment == null)
                        photoFragment = new PhotoSelectFragment();
                }
            } else {
                if (mediaType == 2) {
                    photoFragment = new PhotoSelectFragment();
                } else if (mediaType == 1) {
                    videoFragment = new VideoSelectFragment();
                    // The video-convert flag is only passed to a newly created video-only
                    // fragment.
                    videoFragment.setVideoConvertSelect(videoConvertSelect);
                } else {
                    videoFragment = new VideoSelectFragment();
                    photoFragment = new PhotoSelectFragment();
                    videoPhotoFragment = new VideoPhotoSelectFragment();
                }
            }
            if(mediaType == 2){
                fragments.add(photoFragment);
                currentDirectoryType = 2;
            }else if(mediaType == 1){
                fragments.add(videoFragment);
                currentDirectoryType = 1;
            }else{
                fragments.add(videoPhotoFragment);
                fragments.add(videoFragment);
                fragments.add(photoFragment);
                currentDirectoryType = 0;
            }
            // Sets currentDirectoryType first, so the done message publishes the list for this
            // mode.
            getDirectoryInfoList(currentDirectoryType);
        }

        /**
         * Three pages in the mixed view, otherwise one.
         */
        @Override
        public int getCount() {
            if (mediaType == 0)
                return 3;
            else
                return 1;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Maps the clicked radio to a page: video is 1, photo is 2 and anything else is 0. It acts
     * only when that page is not already showing. setCheck runs at once, and the page listener
     * runs it again when the scroll lands.
     */
    public void onRadioClick(View v) {
        int position = 0;
        if (R.id.rb_video == v.getId()) {
            position = 1;
        } else if (R.id.rb_photo == v.getId()) {
            position = 2;
        }
        if (mediaPager.getCurrentItem() != position) {
            setCheck(position);
            mediaPager.setCurrentItem(position, true);
        }
    }

    /**
     * Sets the title from directoryTitles, checks one radio and draws the underline under it. It
     * also resets one other fragment's adapter: page 0 resets video, page 1 resets photo and page
     * 2 resets the mixed fragment.
     */
    private void setCheck(int position) {
        directoryTitle.setText(directoryTitles[position]);
        switch (position) {
            case 0:
                allRadio.setChecked(true);
                videoRadio.setChecked(false);
                photoRadio.setChecked(false);
                allRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_horizontal_line);
                videoRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                photoRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                if (videoFragment != null)
                    videoFragment.resetAdapter();
                break;
            case 1:
                allRadio.setChecked(false);
                videoRadio.setChecked(true);
                photoRadio.setChecked(false);
                allRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                videoRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_horizontal_line);
                photoRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                if (photoFragment != null)
                    photoFragment.resetAdapter();
                break;
            case 2:
                allRadio.setChecked(false);
                videoRadio.setChecked(false);
                photoRadio.setChecked(true);
                allRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                videoRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                photoRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_horizontal_line);
                if (videoPhotoFragment != null)
                    videoPhotoFragment.resetAdapter();
                break;
        }
    }


    /**
     * The only message code used; both posting and removal use it.
     */
    private final static int MSG_CATEGORY_CACHE_ALL_DONE = 89;

    /**
     * Bound to the main looper, so the sort and the adapter update run on the UI thread even
     * though the scans post from the pool.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<DirectoryInfo> directoryInfos = null;
            switch (msg.what) {
                case MSG_CATEGORY_CACHE_ALL_DONE:
                    // Returns while any scan is still counted. The last scan to finish posts
                    // again, and that post publishes.
                    if (directoryLoads.get() > 0) return;
                    if (currentDirectoryType == 0) {
                        Collections.sort(allDirectories, directorySizeComparator);
                        directoryAdapter.addAll(allDirectories, directoryTitles[0]);
                        directoryInfos = allDirectories;
                    } else if (currentDirectoryType == 1) {
                        Collections.sort(videoDirectories, directorySizeComparator);
                        directoryAdapter.addAll(videoDirectories, directoryTitles[1]);
                        directoryInfos = videoDirectories;
                    } else if (currentDirectoryType == 2) {
                        Collections.sort(photoDirectories, directorySizeComparator);
                        directoryAdapter.addAll(photoDirectories, directoryTitles[2]);
                        directoryInfos = photoDirectories;
                    }
                    // Records which list the adapter now holds, so the click listener can match
                    // positions against the right list.
                    shownDirectoryType = currentDirectoryType;
                    break;
            }

            // The title shows the folder last picked for the shown list.
            if (directoryInfos != null && directoryInfos.size() > 0) {
                DirectoryInfo directoryInfo = directoryInfos.get(0);
                if (directoryInfo != null) {
                    directoryTitle.setText(directoryTitles[currentDirectoryType]);
                }
            }
        }
    };

    /**
     * Opens the dropdown at once and drops any pending publish. The same type republishes the
     * cached list. A new type is scanned only if its list is empty. Example: on page 1 with only
     * the all list loaded, videoDirectories is empty, so a type 1 scan starts. Until it finishes,
     * the adapter still holds the all list and clicks are ignored.
     */
    private void showDirectoryInfo(int type) {
        directoryUI(true);
        messageHandler.removeMessages(MSG_CATEGORY_CACHE_ALL_DONE);

        if (type == currentDirectoryType) {
            messageHandler.sendEmptyMessage(MSG_CATEGORY_CACHE_ALL_DONE);
        } else {
            currentDirectoryType = type;
            if (type == 0 && allDirectories.size() <= 0) {
                getDirectoryInfoList(0);
            } else if (type == 1 && videoDirectories.size() <= 0) {
                getDirectoryInfoList(1);
            } else if (type == 2 && photoDirectories.size() <= 0) {
                getDirectoryInfoList(2);
            } else {
                messageHandler.sendEmptyMessage(MSG_CATEGORY_CACHE_ALL_DONE);
            }
        }
    }

    /**
     * Wraps the chosen item's file path in a MediaObject and opens the editor with request code
     * 1021. If MediaObject throws, the trace is printed and the editor is not opened.
     */
    @Override
    public void onImageSelected(ImageItem imageItem) {
        try {
            MediaObject mediaObject = new MediaObject(this, imageItem.image.getDataPath());
            Intent intent = new Intent(this, WatermarkEditActivity.class).putExtra("select_media_object", mediaObject);
            startActivityForResult(intent, 1021);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // After the activity is marked finishing, the photo fragment still gets its back handling.
        super.finish();
        if (photoFragment != null)
            photoFragment.onBackPressed();
    }

    /**
     * When the editor returns with data for request 1021, its "edit_result" is passed on. Any
     * other return also closes the picker, so the picker never stays open after the editor closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1021 && data != null) {
            finishWithResult(data.getStringExtra("edit_result"));
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImageFetcher();
        initView();
        loadFragments();
    }

    /**
     * Frees the thumbnail cache and sets the cancel flag so running scans leave their loops.
     * Removing all messages keeps a late publish from touching views after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageFetcher != null) {
            imageFetcher.cleanUpCache();
            imageFetcher = null;
        }
        if (mediaPager != null) {
            mediaPager.removeOnPageChangeListener(pageChangeListener);
        }
        // Scans that finish after this point skip posting, because the flag is checked before
        // sendEmptyMessage.
        loadingCancelled = true;
        messageHandler.removeCallbacksAndMessages(null);
        if (allDirectories != null)
            allDirectories.clear();
        if (videoDirectories != null)
            videoDirectories.clear();
        if (photoDirectories != null)
            photoDirectories.clear();
    }

    /**
     * Pauses thumbnail loading while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (imageFetcher != null)
            imageFetcher.setPauseWork(true);
    }

    /**
     * Resumes thumbnail loading paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (imageFetcher != null)
            imageFetcher.setPauseWork(false);
    }


    /**
     * Reports a count of 0.
     */
    @Override
    public int getNum() {
        return 0;
    }

    /**
     * Reports false, so no add button is shown.
     */
    @Override
    public boolean isShowAddBtn() {
        return false;
    }
}
