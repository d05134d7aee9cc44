/*
 * Shows one page of a shared face-filter list in a grid, marks the selected item, and lets items
 * that are not on disk yet be downloaded. The grid passes page-relative positions, and getItem,
 * getItemId and toAbsolutePosition add page * pageSize to get the list index; selectedPosition
 * holds that list index. A tap on an image sends the item's path to the listener. A tap on the
 * download layout starts a download whose callbacks post messages to the handler. The handler
 * redraws the visible cell through the grid given to setGridView and drops the entry from
 * downloads.
 */
package com.bravotra.vecamerateleprompter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.api.FaceInfo;
import com.bravotra.vecamerateleprompter.faceu.FUChangeListener;
import com.bravotra.vecamerateleprompter.ui.CircleImageView;
import com.bravotra.vecamerateleprompter.ui.CircleProgressBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.cache.ImageResizer;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.lib.utils.CoreUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FilterAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ImageResizer imageResizer;
	private ArrayList<FaceInfo> faceInfos;
	private FUChangeListener listener;
	private GridView gridView;
	/**
	 * Read from resources in the constructor and used as the border colour of every item image.
	 */
	private int themeColor = 0;
	/**
	 * With page 2 and pageSize 8, grid position 3 maps to list index 19.
	 */
	private int page = 0;
	private int pageSize = 1;
	/**
	 * Holds a list index, not a grid position, so the default 0 selects the first item of the
	 * whole list.
	 */
	private int selectedPosition = 0;
	// 一个条目的进度改变
	final private int DOWNLOAD_PROGRESS = 2;
	/**
	 * Posted once the downloaded file has been renamed to the item's path.
	 */
	final private int DOWNLOAD_RELEASE = 3;
	// 下载停止或者取消
	final private int DOWNLOAD_STOP = 4;
	// 当前下载的进度，按下载 id 存放
	private HashMap<Long, DownloadProgress> downloads = new HashMap<Long, DownloadProgress>();
	/**
	 * Holds the page-relative positions of downloads in flight, so that repeated taps on the same
	 * item are ignored.
	 */
	private ArrayList<Integer> downloadingPositions = new ArrayList<Integer>();

	/**
	 * The handler redraws progress at most once per 1500 ms, measured from this time.
	 */
	private long lastProgressTime = System.currentTimeMillis();

	public FilterAdapter(Context mcontext, ImageResizer load, ArrayList<FaceInfo> infos, int pageIndex, int pageSize) {
		this.context = mcontext;
		themeColor = context.getResources().getColor(R.color.theme_color);
		inflater = LayoutInflater.from(this.context);
		this.imageResizer = load;
		page = pageIndex;
		this.pageSize = pageSize;
		faceInfos = infos;
		downloads.clear();
	}

	/**
	 * Subtracts the first visible position to turn a page-relative position into a child index. It
	 * returns null when that cell is off screen, because getChildAt gives null for an out-of-range
	 * index, and also when an exception is thrown, such as when no grid has been set.
	 */
	private View findChildViewAt(int position) {
		View mChild = null;
		try {
			mChild = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mChild;
	}

	private int toAbsolutePosition(int position) {
		return position + page * pageSize;
	}

	/**
	 * Both callers set selectedPosition before calling this. The image may be null when its cell
	 * is not visible, and then only the listener is told.
	 */
	private void applySelection(CircleImageView image, String path, int position) {
		if (image != null) {
			image.setChecked(true);
		}
		if (listener != null) {
			listener.onFUChanged(path, position);
		}
	}

	/**
	 * Does nothing when more than three downloads are tracked. With no network it shows a toast
	 * and returns. It also returns if this position is already downloading.
	 */
	private void startDownload(final int position, final ImageView stateView, final CircleProgressBarView progressBar) {
		if (downloads.size() > 3)
			return;
		final Context mcontext = stateView.getContext();
		if (CoreUtils.checkNetworkInfo(mcontext) == 0) {
			Toast.makeText(stateView.getContext(),
					R.string.please_open_wifi, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		for (Integer pos : downloadingPositions) {
			if (pos == position) {
				return;
			}
		}
		final FaceInfo faceInfo = getItem(position);
		downloadingPositions.add(position);
		// The URL's hash code serves as the download id. The same id keys the downloads map and
		// comes back in every callback.
		long fileDownloadId = faceInfo.getUrl().hashCode();
		DownLoadUtils downLoadUtils = new DownLoadUtils(mcontext, fileDownloadId, faceInfo.getUrl(), "");
		downLoadUtils.setMethod(false);
		downLoadUtils.DownFile(new IDownFileListener() {
			@Override
			public void onProgress(long id, int progress) {
				// Progress for an id that has no entry is dropped, so this happens after
				// cancelAllDownloads or before the put that follows DownFile.
				DownloadProgress lineProgress = downloads.get(id);
				if (lineProgress != null) {
					lineProgress.setProgress(progress);
					downloads.put(id, lineProgress);
					// The handler reads the id back with toString and parseLong, so a Long payload
					// here and String payloads below decode the same way.
					handler.obtainMessage(DOWNLOAD_PROGRESS, Long.valueOf(id)).sendToTarget();
				}
			}

			@Override
			public void Finished(long id, String urlStr) {
				// The Integer cast makes remove take out the value rather than the element at that
				// index.
				downloadingPositions.remove((Integer) position);
				// The temp file is moved to the item's path. Only if that works is the item
				// selected and RELEASE posted; otherwise the cell is reset through STOP.
				if (new File(urlStr).renameTo(new File(faceInfo.getPath()))) {
					selectedPosition = toAbsolutePosition(position);
					handler.obtainMessage(DOWNLOAD_RELEASE, String.valueOf(id)).sendToTarget();
				} else {
					handler.obtainMessage(DOWNLOAD_STOP, String.valueOf(id)).sendToTarget();
				}

			}

			@Override
			public void Canceled(long id) {
				downloadingPositions.remove((Integer) position);
				handler.obtainMessage(DOWNLOAD_STOP, String.valueOf(id)).sendToTarget();
			}
		});
		// The entry starts at 0% and keeps the page-relative position that the handler uses to
		// find the cell.
		downloads.put(fileDownloadId, new DownloadProgress(position, 0));
		stateView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
	}


	/**
	 * Stored in the row's tag. The two click listeners are kept in the tags of stateView and
	 * image, so a recycled row rebinds them instead of creating new ones.
	 */
	private class ViewHolder {
		private CircleImageView image;
		// 下载按钮；progress；item布局
		private ImageView stateView;
		private CircleProgressBarView progressBar;
		private FrameLayout itemLayout;
	}

	private class ImageClickListener implements View.OnClickListener {
		private int position;
		private CircleImageView image;

		public void bind(int position, CircleImageView view) {
			this.position = position;
			this.image = view;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			// The field moves to the tapped item before the selection is passed to the
			// listener.
			selectedPosition = toAbsolutePosition(position);
			applySelection(image, getItem(position).getPath(), selectedPosition);
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}

	/**
	 * Set on itemLayout but stored in stateView's tag, so the whole download area starts the
	 * download.
	 */
	private class DownloadClickListener implements View.OnClickListener {
		private int position;
		private ImageView stateView;
		private CircleProgressBarView progressBar;

		public void bind(int position, ImageView view, CircleProgressBarView progressBar) {
			this.position = position;
			this.stateView = view;
			this.progressBar = progressBar;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View v) {
			startDownload(position, stateView, progressBar);
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	}

	/**
	 * Holds a page-relative position and the last reported percentage for one download id.
	 */
	private class DownloadProgress {
		private int position;
		private int progress;

		public DownloadProgress(int position, int progress) {
			this.position = position;
			this.progress = progress;
		}

		public int getPosition() {
			return position;
		}

		public int getProgress() {
			return progress;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("LineProgress [position=");
			sb.append(position);
			sb.append(", progress=");
			sb.append(progress);
			sb.append("]");
			return sb.toString();
		}

	}
	@Override
	public FaceInfo getItem(int position) {
		// Throws if the absolute index is past the end of the list.
		return faceInfos.get(position + page * pageSize);
	}

	@Override
	public long getItemId(int position) {
		return position + page * pageSize;
	}

	// 取消所有的下载
	public void cancelAllDownloads() {
		if (downloads != null && downloads.size() > 0) {
			downloads.clear();
			DownLoadUtils.forceCancelAll();
		}
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * Takes an absolute list index, the same form that toAbsolutePosition produces.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public void setGridView(GridView gridview) {
		gridView = gridview;
		notifyDataSetChanged();
	}

	public void setListener(FUChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Gives a full page unless the list ends inside it. With 20 items and pageSize 8, page 1
		// gives 8 because 20 > 16, and page 2 gives 20 - 16 = 4.
		if (faceInfos.size() > (page + 1) * pageSize) {
			return pageSize;
		} else {
			return faceInfos.size() - page * pageSize;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ImageClickListener imageClickListener;
		DownloadClickListener dowloadClickListener;
		View view;
		// A new row is inflated and its listeners are created once. Later calls with this view
		// reuse them.
		if (convertView == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.vepubtemprom_face_filter_list_item_jben, null);
			holder.image = (CircleImageView) view.findViewById(R.id.ivItemImage);
			holder.stateView = (ImageView) view.findViewById(R.id.down_state);
			holder.itemLayout = (FrameLayout) view.findViewById(R.id.down_item_layout);
			holder.progressBar = (CircleProgressBarView) view.findViewById(R.id.down_pbar);
			dowloadClickListener = new DownloadClickListener();
			holder.itemLayout.setOnClickListener(dowloadClickListener);
			holder.stateView.setTag(dowloadClickListener);
			imageClickListener = new ImageClickListener();
			holder.image.setOnClickListener(imageClickListener);
			holder.image.setTag(imageClickListener);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
			dowloadClickListener = (DownloadClickListener) holder.stateView.getTag();
			imageClickListener = (ImageClickListener) holder.image.getTag();

		}

		holder.image.setBorderColor(themeColor);
		holder.image.setBorderWeight(4);
		FaceInfo item = getItem(position);
		if (item != null) {
			// When the first item of a page has the path marker "111", its icon string is parsed
			// as a drawable resource id and no download layout is shown.
			if (position == 0 && item.getPath().equals("111")) {
				holder.itemLayout.setVisibility(View.GONE);
				holder.image.setImageResource(Integer.parseInt(item.getIcon()));
			} else {
				// When the file is missing, the download button is shown again and the progress
				// bar is hidden, so a redraw during a download shows the button until the next
				// drawn progress message.
				if (item.isExists()) {
					holder.itemLayout.setVisibility(View.GONE);
				} else {
					holder.itemLayout.setVisibility(View.VISIBLE);
					holder.stateView.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
				}
				imageResizer.loadImage(item.getIcon(), holder.image);
			}
			// Compares list indexes, so a selection on another page leaves every cell on this page
			// unchecked.
			if (selectedPosition == toAbsolutePosition(position)) {
				holder.image.setChecked(true);
			} else {
				holder.image.setChecked(false);
			}
			// Points the reused listeners at this row's current position and views.
			dowloadClickListener.bind(position, holder.stateView, holder.progressBar);
			imageClickListener.bind(position, holder.image);
		}
		return view;
	}

	/**
	 * Built with the no-argument constructor, so it runs on the thread that created the adapter,
	 * and all cell updates from the download callbacks happen there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case DOWNLOAD_PROGRESS:
					// Progress messages that arrive within 1500 ms of the last redraw are dropped.
					// The time advances even when the entry is gone. Messages at 1000 ms and 1600
					// ms after a redraw give one dropped and one drawn.
					if (System.currentTimeMillis() - lastProgressTime > 1500) {
						DownloadProgress lineProgress = downloads
								.get(Long.parseLong(msg.obj.toString()));
						if (lineProgress != null) {
							View child = findChildViewAt(lineProgress.getPosition());
							if (child != null) {
								FrameLayout frameLayout = (FrameLayout) child
										.findViewById(R.id.down_item_layout);
								if (frameLayout != null) {
									ImageView stateView = (ImageView) child.findViewById(R.id.down_state);
									CircleProgressBarView progressBar = (CircleProgressBarView) child
											.findViewById(R.id.down_pbar);
									frameLayout.setVisibility(View.VISIBLE);
									stateView.setVisibility(View.GONE);
									progressBar.setVisibility(View.VISIBLE);
									progressBar.setProgress(lineProgress
											.getProgress());
								}
							}
						}
						lastProgressTime = System.currentTimeMillis();
					}
					break;
				case DOWNLOAD_RELEASE:
					// An id without an entry, for example after cancelAllDownloads, is ignored.
					// Otherwise the download layout is hidden, the new file is reported as
					// selected, and the entry is removed.
					final long downloadId = Long.parseLong(msg.obj.toString());
					if (downloads.containsKey(downloadId)) {
						DownloadProgress progress2 = downloads.get(downloadId);
						if (progress2 != null) {
							View child = findChildViewAt(progress2
									.getPosition());
							CircleImageView image = null;
							if (child != null) {
								FrameLayout frameLayout = (FrameLayout) child
										.findViewById(R.id.down_item_layout);
								if (frameLayout != null) {
									frameLayout.setVisibility(View.GONE);
								}
								image = (CircleImageView) child.findViewById(R.id.ivItemImage);
							}
							// selectedPosition was already set in Finished to the absolute index
							// of the downloaded item.
							applySelection(image, getItem(progress2.position).getPath(), selectedPosition);
							notifyDataSetChanged();
						}
						downloads.remove(downloadId);
					}
					break;
				case DOWNLOAD_STOP:
					// Brings back the download button and hides the progress bar for a failed or
					// cancelled download, then forgets its entry.
					long downloadId2 = Long.parseLong(msg.obj.toString());
					if (downloads.containsKey(downloadId2)) {
						DownloadProgress progress3 = downloads.get(downloadId2);
						if (progress3 != null) {
							View child = findChildViewAt(progress3.getPosition());
							if (child != null) {
								FrameLayout frameLayout = (FrameLayout) child
										.findViewById(R.id.down_item_layout);
								if (frameLayout != null) {
									frameLayout.setVisibility(View.VISIBLE);
									ImageView stateView = (ImageView) child.findViewById(R.id.down_state);
									CircleProgressBarView progressBar = (CircleProgressBarView) child
											.findViewById(R.id.down_pbar);
									frameLayout.setVisibility(View.VISIBLE);
									stateView.setVisibility(View.VISIBLE);
									progressBar.setVisibility(View.GONE);
								}
							}
							notifyDataSetChanged();
						}
						downloads.remove(downloadId2);
					}
					break;

				default:
					break;
			}
		}
	};
}
