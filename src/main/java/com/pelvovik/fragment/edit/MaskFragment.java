/*
 * Lets the user add and edit a mask on one target: either a picture-in-picture item set through
 * setCollageInfo, or the first media of the current scene picked in switchScene. The host activity
 * is cast to VideoHandlerListener in onAttach. It supplies the player container, playback
 * position, undo steps and the edited video. reset loads the target's MaskObject or creates a
 * default one, then syncs the controls and the on-screen MaskView. Every user edit (mask type,
 * feather, edge size, edge color, invert, or dragging the MaskView) ends in setMask. setMask
 * copies the shared feather, edge and invert fields onto a keyframe and passes it to
 * EditKeyframeHandler. Playback updates arrive in onGetPosition, which interpolates the stored
 * keyframes for display.
 */
package com.pelvovik.fragment.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.adapter.MaskAdapter;
import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.MaskManager;
import com.pelvovik.model.CollageInfo;
import com.bravotra.watermark.model.ExtSceneParam;
import com.pelvovik.model.MaskInfo;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.mask.MaskRender;
import com.pelvovik.ui.mask.MaskView;
import com.vecore.utils.UriUtils;
import com.pelvovik.utils.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.BaseVirtual;
import com.vecore.models.MaskObject;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MaskFragment extends BaseFragment implements PreviewPositionListener {

    /**
     * Request code passed to SelectMediaActivity.addCollage and matched in onActivityResult to
     * receive the picked portrait image.
     */
    private static final int CODE_FOR_IMAGE = 200;

    /**
     * Upper bound for feather; seek bar progress 0..100 maps linearly onto 0..MAX_EMERGENCE, so
     * progress 40 gives 0.4.
     */
    private static final int MAX_EMERGENCE = 1;
    /**
     * Upper bound for edge size, mapped from progress the same way as feather.
     */
    private static final int MAX_THICKNESS = 1;
    /**
     * Shows slider values with at most one decimal digit, e.g. 0.37 is shown as "0.4" and 1.0 as
     * "1".
     */
    private final DecimalFormat mFormat = new DecimalFormat("#.#");
    /**
     * On the phone layout, this hint is shown only while the first list entry (index 0) is
     * selected.
     */
    private View mMask;
    /**
     * Edge controls on the phone layout; hidden for index 0 and for indices 4 and 7, visible for
     * every other type.
     */
    private View mMaskEdge;
    private RecyclerView mRvMask;
    private TextView mTvPosition;
    private ExtSeekBar2 mBarEmergence;

    private TextView mTvThickness;
    private ExtSeekBar2 mBarThickness;

    private ColorDragView mCdsColor;

    /**
     * 羽化
     */
    private float mFeather = 0;
    /**
     * 描边大小
     */
    private float mEdgeSize = 0;


    /**
     * ARGB
     */
    private int mEdgeColor = 0x00000000;


    /**
     * 抠图
     */
    private MaskObject mMaskObject;

    /**
     * Loaded from the mask object in reset, flipped by toggleInverse, and written onto every
     * keyframe and portrait mask this fragment applies.
     */
    private boolean mIsInverse = false;

    /**
     * 是否撤销过
     */
    private boolean mIsChange = false;

    /**
     * 转换过坐标
     */
    private boolean mIsShowPointF = false;

    /**
     * adapter
     */
    private MaskAdapter mMaskAdapter;

    /**
     * Chooses between the pad and phone layouts and decides which control rows are toggled when
     * the mask type changes.
     */
    private boolean isPad = false;

    /**
     * Created once in initMaskView and added to the player container; set back to null in
     * onBackPressed so the next session builds a new one.
     */
    private MaskView mMaskView;

    /**
     * Assigned in onAttach; almost every method dereferences it without a check, so the fragment
     * is only usable while attached.
     */
    private VideoHandlerListener mListener;

    /**
     * 手动添加关键帧句柄
     */
    private EditKeyframeHandler mKeyframeHandler;

    /**
     * 羽化
     */
    private LinearLayout mLlEmergence;
    /**
     * 厚度
     */
    private LinearLayout mLlSize;
    /**
     * 颜色
     */
    private LinearLayout mLlColor;

    /**
     * 画中画
     */
    private CollageInfo mCollageInfo;
    /**
     * 选择的素材
     */
    private MediaObject mMediaObject;

    /**
     * 当前场景数据
     */
    private Scene mScene;

    public static MaskFragment newInstance() {
        return new MaskFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The pad layout keeps feather, size and color in separate rows that are shown per mask
        // type, while the phone layout uses the mMask and mMaskEdge panels.
        isPad = SdkEntryVEMulti.getSdkService().getUIConfig().isPad();
        if (isPad)
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_mask, container, false);
        else
            mRoot = inflater.inflate(R.layout.fragment_edit_mask, container, false);
        // Registers for playback position callbacks so onGetPosition can follow the player; the
        // matching unregister is in onDestroy.
        mListener.registerPositionListener(this);

        $(R.id.btnSure).setOnClickListener(this::onBackClick);
        TextView tv_title = (TextView) $(R.id.tvTitle);
        tv_title.setText(R.string.edit_menu_mask);

        TextView tv_save = (TextView) $(R.id.btnApplyAll);
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText(getString(R.string.reverse));
        // setCompoundDrawables draws a drawable only with the bounds it already has, so the bounds
        // are set from its intrinsic minimum size first.
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mask_intercept, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv_save.setCompoundDrawables(drawable, null, null, null);
        tv_save.setOnClickListener(this::toggleInverse);

        // Must run after mRoot is inflated because every lookup in init goes through $() on the
        // root view.
        init();

        return mRoot;
    }

    /**
     * The order matters: initView finds the controls and initRecycler creates mMaskAdapter. reset
     * needs both, because it returns early while mRvMask is null and it calls setChecked on the
     * adapter.
     */
    private void init() {
        mKeyframeHandler = new EditKeyframeHandler(mListener);

        mLlEmergence = (LinearLayout) $(R.id.ll_emergence);
        mLlSize = (LinearLayout) $(R.id.ll_size);
        mLlColor = (LinearLayout) $(R.id.ll_color);

        initView();
        initRecycler();
        showCollage(mCollageInfo);
        reset();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView so the player stops calling back into a
        // destroyed fragment.
        mListener.unregisterPositionListener(this);
    }

    /**
     * 初始化重置
     */
    private void reset() {
        // mRvMask is assigned only in initView, so a call that comes before the view is created
        // (for example from setCollageInfo or switchScene) does nothing here.
        if (mRvMask == null)
            return;

        // With no target yet, switchScene fetches the current scene's first media and calls reset
        // again once it finds one.
        if (mCollageInfo == null && mMediaObject == null) {
            switchScene();
            return;
        }

        // A picture-in-picture target takes precedence over scene media when both are set.
        if (mCollageInfo != null) {
            mMaskObject = mCollageInfo.getMediaObject().getMaskObject();
        } else {
            mMaskObject = mMediaObject.getMaskObject();
        }
        // No mask yet: a default mask is created from list entry 0, sized 0.4 by 0.4, and attached
        // to the target at once, so later edits modify this same object.
        if (mMaskObject == null) {
            mMaskObject = new MaskObject();
            String maskName = MaskManager.getInstance().getName(0);
            mMaskObject.setMaskId(MaskManager.getInstance().getRegistered(maskName));
            mMaskObject.setName(maskName);
            mMaskObject.setSize(0.4f, 0.4f);
            mMaskAdapter.setChecked(0);

            if (mCollageInfo != null) {
                mCollageInfo.getMediaObject().setMaskObject(mMaskObject);
            } else {
                mMediaObject.setMaskObject(mMaskObject);
            }
            // A new mask starts with an opaque black edge color and zero feather and edge size;
            // these fields feed every keyframe made by setMask.
            mEdgeColor = 0xFF000000;
            mFeather = 0f;
            mEdgeSize = 0f;
        } else {
            // An existing mask is found by its stored name. A registered id of 0 means the name is
            // not yet registered, so MaskManager.init is run with the mask object; otherwise only
            // the id is refreshed.
            String maskName = mMaskObject.getName();
            int id = MaskManager.getInstance().getRegistered(maskName);
            if (0 == id) {
                Context context = getContext();
                if (null != context) {
                    MaskManager.getInstance().init(context, maskName, mMaskObject);
                }
            } else {
                mMaskObject.setMaskId(id);
            }
            // The adapter position is looked up by name, which keeps the highlighted list item
            // aligned with the loaded mask.
            mMaskAdapter.setChecked(MaskManager.getInstance().getIndex(maskName));

            mEdgeColor = mMaskObject.getEdgeColor();
            mFeather = mMaskObject.getFeather();
            mEdgeSize = mMaskObject.getEdgeSize();
        }

        // The checked index drives visibility below: index 0 hides the shape controls, and indices
        // 4 and 7 alone show edge size and color.
        int index = mMaskAdapter.getChecked();

        //滚动到当前的位置
        mRvMask.scrollToPosition(index);
        mIsInverse = mMaskObject.isInvert();

        // Converts stored values back to progress, e.g. a feather of 0.3 becomes progress 30;
        // setProgress is not from the user, so the listeners skip changeMask.
        mBarEmergence.setProgress((int) (mFeather / MAX_EMERGENCE * 100));
        mBarThickness.setProgress((int) (mEdgeSize / MAX_THICKNESS * 100));
        mTvPosition.setText(getValue(mFeather));
        mTvThickness.setText(getValue(mEdgeSize));
        mCdsColor.setSelectColor(mEdgeColor);
        // On pad, all three rows are hidden first and then shown per index, so no row stays
        // visible from a previous mask type.
        if (isPad) {
            mLlEmergence.setVisibility(View.GONE);
            mLlSize.setVisibility(View.GONE);
            mLlColor.setVisibility(View.GONE);
            if (null != mMaskObject && index != 0)
                mLlEmergence.setVisibility(View.VISIBLE);
            if (null != mMaskObject && (index == 4 || index == 7)) {
                mLlSize.setVisibility(View.VISIBLE);
                mLlColor.setVisibility(View.VISIBLE);
            }
        } else
            mMask.setVisibility(mMaskObject == null || index < 1 ? View.VISIBLE : View.GONE);
        // Phone-only edge panel, shown for types other than 0, 4 and 7.
        if (!isPad)
            mMaskEdge.setVisibility(index < 1 || index == 4 || index == 7 ? View.GONE : View.VISIBLE);
        // Rebuilds the renderer for the checked type before the keyframe for the current position
        // is pushed to the view.
        initMaskView();

        // Runs the position handler once so the MaskView shows the mask state at the current
        // playback time without waiting for the player.
        onGetPosition(mListener.getCurrentPosition());
    }

    /**
     * Sets up a single horizontal row of mask types. The list comes from MaskManager.getMaskList,
     * and adapter positions are passed directly to MaskManager.getName in applyMaskType.
     */
    private void initRecycler() {
        mRvMask.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        mMaskAdapter = new MaskAdapter(Glide.with(this));
        mRvMask.setAdapter(mMaskAdapter);
        // A tap on a list item routes to applyMaskType with the adapter position and its MaskInfo.
        mMaskAdapter.setOnItemClickListener((OnItemClickListener<MaskInfo>) (position, data) -> applyMaskType(position, data));
        mMaskAdapter.addAll(MaskManager.getInstance().getMaskList());
    }

    /**
     * Finds the controls and wires the sliders and color picker; every change ends in changeMask.
     */
    private void initView() {

        mRvMask = (RecyclerView) $(R.id.mask_type);
        mMask = $(R.id.mask);
        mMaskEdge = $(R.id.mask_edge);

        mTvPosition = (TextView) $(R.id.tv_emergence);
        mTvThickness = (TextView) $(R.id.tv_thickness);
        mBarEmergence = (ExtSeekBar2) $(R.id.sbar_emergence);
        mBarEmergence.setHidePrompt();
        mBarEmergence.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count, so programmatic setProgress calls in reset neither save
                // an undo step nor rewrite the mask.
                if (fromUser) {
                    // Progress 25 gives a feather of 0.25, since MAX_EMERGENCE is 1.
                    mFeather = (MAX_EMERGENCE * (progress * 1f / 100));
                    mTvPosition.setText(getValue(mFeather));
                    changeMask();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Touch release is only reported to Sensors Analytics; the value was already applied
            // during onProgressChanged.
            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        mBarThickness = (ExtSeekBar2) $(R.id.sbar_thickness);
        mBarThickness.setHidePrompt();
        mBarThickness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mEdgeSize = (MAX_THICKNESS * (progress * 1f / 100));
                    mTvThickness.setText(getValue(mEdgeSize));
                    changeMask();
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


        mCdsColor = (ColorDragView) $(R.id.color);
        mCdsColor.setShowSelect(true);
        mCdsColor.setColorChangedListener(this::onEdgeColorChanged);

    }

    /**
     * The second argument is not used; any color change replaces the edge color and reapplies the
     * mask.
     */
    private void onEdgeColorChanged(int color, int from) {
        mEdgeColor = color;
        changeMask();
    }


    /**
     * Formats slider values with the shared one-decimal pattern for the labels.
     */
    private String getValue(float value) {
        return mFormat.format(value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoHandlerListener, otherwise this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, the mask is reloaded and mIsChange is cleared, so the
        // first edit of the new session saves a fresh undo step.
        if (!hidden) {
            reset();
            mIsChange = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_FOR_IMAGE) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                // Only the first path in the album_result list is used for portrait segmentation.
                ArrayList<String> mSelectList = data.getStringArrayListExtra("album_result");
                if (null != mSelectList && mSelectList.size() > 0) {
                    String path = mSelectList.get(0);
                    portraitSegmentation(path);
                }
            } else {
                // On cancel or an empty result, a portrait mask that has no image yet has its name
                // set to "none", and a fresh keyframe with time -1 is applied so the mask is not
                // left waiting for an image.
                if (mMaskObject != null && mMaskObject.getMediaPath() == null) {
                    mMaskObject.setName("none");
                    MaskObject.KeyFrame frame = new MaskObject.KeyFrame();
                    frame.setAtTime(-1);
                    setMask(frame);
                }

            }
        }
    }


    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 反转
     */
    @SensorsDataInstrumented
    private void toggleInverse(View view) {
        // Flipping the flag alone has no visible effect; changeMask pushes it through setMask or
        // portraitSegmentation.
        mIsInverse = !mIsInverse;
        changeMask();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCollageInfo(CollageInfo collageInfo) {
        this.mCollageInfo = collageInfo;
        // collageInfo must be non-null. When the media is not shown by a RectF, mIsShowPointF is
        // set, which makes showCollage place it in a centered rectangle and makes onBackPressed
        // restore its corner points.
        mIsShowPointF = !collageInfo.getMediaObject().isShowByRectF();
        showCollage(collageInfo);
    }

    @Override
    public void switchScene() {
        super.switchScene();
        // Switching scenes starts a new edit session, so the undo guard and point mode are cleared
        // before the new target is read.
        mIsChange = false;
        mScene = null;
        mIsShowPointF = false;

        if (mListener != null) {
            mScene = mListener.getCurrentScene();
            if (mScene != null) {
                // Only the scene's first media is used as the mask target.
                mMediaObject = mScene.getAllMedia().get(0);
                mIsShowPointF = !mMediaObject.isShowByRectF();
                // Media placed by points has its show rectangle cleared and is refreshed, so mask
                // geometry is computed from the default placement.
                if (mIsShowPointF) {
                    mMediaObject.setShowRectF(null);
                    mMediaObject.refresh();
                }
                reset();
            }
        }
    }

    /**
     * 显示画中画调整位置
     */
    private void showCollage(CollageInfo info) {
        // Acts only in point mode and with a listener available; it places the item at a centered
        // rectangle in normalized container coordinates, then stores it with
        // DataManager.upInsertCollage.
        if (info != null && mIsShowPointF && mListener != null) {
            MediaObject mediaObject = info.getMediaObject();
            FrameLayout mContainer = mListener.getContainer();
            float containerRatio = mContainer.getWidth() * 1.0f / mContainer.getHeight();
            float mediaRatio = mediaObject.getWidth() * 1.0f / mediaObject.getHeight();
            // Container wider than media: height is fixed at 0.2..0.8 and width is 0.6 *
            // mediaRatio / containerRatio. With a 16:9 container and square media the width is
            // about 0.337, so the rect is roughly (0.331, 0.2, 0.669, 0.8).
            if (containerRatio > mediaRatio) {//上下铺满
                float top = (1f - 0.6f * mediaRatio / containerRatio) / 2;
                mediaObject.setShowRectF(new RectF(top, 0.2f, (1f + 0.6f * mediaRatio / containerRatio) / 2, 0.8f));
            } else {//左右铺满
                // Otherwise width is fixed at 0.2..0.8 and the height is scaled by containerRatio
                // / mediaRatio, then centered vertically.
                float left = (1f - 0.6f / mediaRatio * containerRatio) / 2;
                mediaObject.setShowRectF(new RectF(0.2f, left, 0.8f, (1f + 0.6f / mediaRatio * containerRatio) / 2));
            }

            DataManager.upInsertCollage(mListener.getEditorVideo(), info);
        }
    }

    /**
     * 切换 类型
     */
    private void applyMaskType(int position, MaskInfo data) {

        // mIsChange allows a single onSaveStep call per session. The second argument is 5 for a
        // picture-in-picture target and 1 for scene media, and the same pattern is repeated in
        // changeMask, setMask and the MaskView listener.
        if (mCollageInfo != null) {
            if (!mIsChange) {
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 5);
            }
        } else if (mMediaObject != null) {
            if (!mIsChange) {
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 1);
            }
        }

        // Same visibility rules as in reset, keyed by the clicked position instead of the stored
        // index.
        if (isPad) {
            mLlEmergence.setVisibility(View.GONE);
            mLlSize.setVisibility(View.GONE);
            mLlColor.setVisibility(View.GONE);
            if (position > 0)
                mLlEmergence.setVisibility(View.VISIBLE);
            if (position == 4 || position == 7) {
                mLlSize.setVisibility(View.VISIBLE);
                mLlColor.setVisibility(View.VISIBLE);
            }
        } else
            mMask.setVisibility(position < 1 ? View.VISIBLE : View.GONE);

        if (!isPad)
            mMaskEdge.setVisibility(position < 1 || position == 4 || position == 7 ? View.GONE : View.VISIBLE);

        // The clicked position is turned into a name, and the mask is registered if needed (id 0
        // means unregistered) before the renderer is rebuilt.
        String name = MaskManager.getInstance().getName(position);
        mMaskObject.setName(name);
        int id = MaskManager.getInstance().getRegistered(name);
        if (0 == id) {
            Context context = getContext();
            if (null != context) {
                MaskManager.getInstance().init(context, name, mMaskObject);
            }
        } else {
            mMaskObject.setMaskId(id);
        }

        initMaskView();

        // The "portrait" type opens the media picker, and the mask is applied later in
        // onActivityResult; any other type clears the mask image path.
        if ("portrait".equals(name)) {
            selectedMedia();
        } else
            mMaskObject.setMediaPath(null);


        // Reuses the MaskView's current keyframe geometry with the mask object's size copied in;
        // if the view has none, a new keyframe with time -1 is used.
        MaskObject.KeyFrame frame = mMaskView.getKeyFrame();
        if (frame != null) {
            if (mMaskObject != null)
                frame.setSize(mMaskObject.getSize());
            setMask(frame);
        } else {
            // Time -1 is the value this class uses for keyframes not tied to the current playback
            // time; changeMask and onActivityResult use it too.
            frame = new MaskObject.KeyFrame();
            frame.setAtTime(-1);
            setMask(frame);
        }

        onGetPosition(mListener.getCurrentPosition());
    }

    /**
     * 初始化或更新 MaskView
     */
    private void initMaskView() {

        // The MaskView is created only once; the container is emptied first so it is the only
        // overlay on the player.
        FrameLayout mContainer = mListener.getContainer();

        if (mMaskView == null) {
            mContainer.removeAllViews();
            mMaskView = new MaskView(getContext(), null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mMaskView.setLayoutParams(params);
            // Drags on the MaskView save the undo step on first change and apply the new geometry
            // through setMask. onDown pauses playback so the frame does not move while the user
            // edits.
            mMaskView.setListener(new MaskView.OnMaskListener() {
                @Override
                public void onChange(MaskObject.KeyFrame keyframe) {

                    if (mCollageInfo != null) {
                        if (!mIsChange) {
                            mIsChange = true;
                            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 5);
                        }
                    } else if (mMediaObject != null) {
                        if (!mIsChange) {
                            mIsChange = true;
                            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 1);
                        }
                    }
                    setMask(keyframe);

                }

                @Override
                public void onDown() {
                    mListener.onVideoPause();
                }
            });
            mContainer.addView(mMaskView);
        }

        // The renderer of the checked list item is set up with the media's display rectangle, the
        // container size in pixels, and the media's display angle with its sign reversed.
        MaskInfo maskInfo = mMaskAdapter.getItem(mMaskAdapter.getChecked());
        if (maskInfo != null) {
            MaskRender maskRender = maskInfo.getMaskRender();
            if (maskRender != null) {
                RectF showRectF = new RectF();
                int rotation;
                if (mCollageInfo != null) {
                    MediaObject mediaObject = mCollageInfo.getMediaObject();
                    showRectF.set(mediaObject.getShowRectF());
                    // The angle is negated, so a media shown at 30 degrees gives the renderer a
                    // rotation of -30.
                    rotation = -mediaObject.getShowAngle();

                } else {
                    RectF mediaRectF = mMediaObject.getShowRectF();
                    // With no display rectangle, the media is fitted inside the container. For
                    // 16:9 media in a square container, top = (1 - 1/1.778)/2 ≈ 0.219, giving (0,
                    // 0.219, 1, 0.781).
                    if (mediaRectF == null || mediaRectF.isEmpty()) {
                        float mediaRatio = mMediaObject.getWidth() * 1.0f / mMediaObject.getHeight();
                        float containerRatio = mContainer.getWidth() * 1.0f / mContainer.getHeight();
                        if (mediaRatio > containerRatio) {//上下铺满
                            float top = (1f - containerRatio / mediaRatio) / 2;
                            mediaRectF = (new RectF(0, top, 1f, 1f - top));
                        } else {//左右铺满
                            float left = (1f - mediaRatio / containerRatio) / 2;
                            mediaRectF = (new RectF(left, 0, 1f - left, 1f));
                        }
                    }
                    showRectF.set(mediaRectF);

                    rotation = -mMediaObject.getShowAngle();
                }
                // The first rect is in normalized 0..1 units and the second in container pixels.
                maskRender.init(showRectF, new RectF(0, 0, mContainer.getWidth(), mContainer.getHeight()), rotation);
            }
            mMaskView.setMaskRender(maskRender);
        }
    }

    /**
     * 选择素材
     */
    private void selectedMedia() {
        // The picked image comes back through onActivityResult under CODE_FOR_IMAGE.
        SelectMediaActivity.addCollage(getContext(), CODE_FOR_IMAGE);
    }

    /**
     * 更新Mask
     */
    private void changeMask() {
        if (mCollageInfo != null) {
            if (!mIsChange) {
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 5);
            }
        } else if (mMediaObject != null) {
            if (!mIsChange) {
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 1);
            }
        }
        // A mask with an image path (portrait) is rebuilt by portraitSegmentation so the new
        // slider, color or invert values reach it; other masks get a fresh keyframe with time -1.
        if (mMaskObject != null && !TextUtils.isEmpty(mMaskObject.getMediaPath())) {
            portraitSegmentation(mMaskObject.getMediaPath());
        } else {
            MaskObject.KeyFrame frame = new MaskObject.KeyFrame();
            frame.setAtTime(-1);
            setMask(frame);
        }
    }

    /**
     * 添加Mask
     */
    private void setMask(MaskObject.KeyFrame frame) {

        // A null keyframe is ignored, so nothing is saved or applied.
        if (frame == null)
            return;

        // The shared fields override whatever the keyframe carried, so invert, edge and feather
        // come from this fragment's state and not from the MaskView.
        frame.setInvert(mIsInverse)
                .setEdgeColor(mEdgeColor)
                .setEdgeSize(mEdgeSize)
                .setFeather(mFeather);

        // A picture-in-picture keyframe is added through addKeyframePIP; scene media instead goes
        // through addKeyFrameMedia with the current index time.
        if (mCollageInfo != null) {
            if (!mIsChange) {
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 5);
            }
            mKeyframeHandler.addKeyframePIP(mCollageInfo, frame, true);
        } else if (mMediaObject != null) {
            if (!mIsChange) {
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 1);
            }
            // An empty display rectangle is replaced by the media's core rectangle before the
            // keyframe is added.
            RectF showRectF = mMediaObject.getShowRectF();
            if (showRectF == null || showRectF.isEmpty()) {
                showRectF = mMediaObject.getCoreShowRectF();
                mMediaObject.setShowRectF(showRectF);
            }
            mKeyframeHandler.addKeyFrameMedia(mMediaObject, frame, mListener.getIndexTime(), true);

            //模糊背景
            if (mScene != null && mScene.getBackground() != null &&
                    mScene.getBackground().getMediaPath().equals(mMediaObject.getMediaPath())) {
                // When the scene background uses the same file as the media, the blurred
                // background is regenerated with the scene's blur setting and the container size,
                // so it follows the masked media.
                Object tag = mScene.getTag();
                if (tag instanceof ExtSceneParam) {
                    ExtSceneParam sceneParam = (ExtSceneParam) tag;
                    Utils.backgroundBlur(mMediaObject, mScene.getBackground(), sceneParam.getBgBlur(),
                            mListener.getContainer().getWidth(), mListener.getContainer().getHeight());
                }
            }
        }

    }

    /**
     * 设置抠图
     */
    private void portraitSegmentation(String path) {

        // The target is the picture-in-picture media if set, otherwise the scene's first media;
        // with neither, nothing happens.
        MediaObject mediaObject = null;
        if (mCollageInfo != null)
            mediaObject = mCollageInfo.getMediaObject();
        else if (mScene != null)
            mediaObject = mScene.getAllMedia().get(0);

        if (mediaObject == null)
            return;

        // Content URIs are turned into file paths before being stored as the mask image.
        if (UriUtils.isUri(path)) {
            path = UriUtils.getAbsolutePath(getContext(), path);
        }
        // Creates a portrait mask if none exists; otherwise only the image path is replaced,
        // keeping the mask's other settings.
        if (null == mMaskObject) {
            mMaskObject = new MaskObject(path);
            mMaskObject.setName("portrait");
        } else
            mMaskObject.setMediaPath(path);

        //初始化Mask数据
        mMaskObject.setInvert(mIsInverse)
                .setEdgeColor(mEdgeColor)
                .setEdgeSize(mEdgeSize)
                .setFeather(mFeather);

        // Attaching the mask and refreshing the media applies the change to the preview.
        mediaObject.setMaskObject(mMaskObject);
        mediaObject.refresh();
    }


    /**
     * Computes the mask state at timeMs (relative to the clip start) and shows it in the MaskView.
     * Keyframes are expected in ascending time order, because the loop stops at the first later
     * frame. Non-empty lists are interpolated between neighbours, and an empty or null list falls
     * back to the mask object's own values.
     */
    private void calculationKeyframe(int timeMs, List<MaskObject.KeyFrame> keyframes) {
        if (keyframes != null && keyframes.size() > 0) {
            MaskObject.KeyFrame old = keyframes.get(0);
            MaskObject.KeyFrame next = null;
            for (MaskObject.KeyFrame frame : keyframes) {
                // Frame times are compared in the units Utils.ms2s returns. old ends as the last
                // frame at or before the time, and next as the first frame after it.
                if (frame.getAtTime() <= Utils.ms2s(timeMs)) {
                    old = frame;
                } else {
                    next = frame;
                    break;
                }
            }
            // Past the last keyframe, the last one is shown unchanged.
            if (next == null) {
                mMaskView.setKeyframe(old);
                return;
            }

            // If the time is before the first keyframe, old and next are the same frame, so delta
            // is 0 and deltaTime is negative. scale then becomes negative infinity and the method
            // returns without updating the view.
            float deltaTime = Utils.ms2s(timeMs) - old.getAtTime();
            float delta = next.getAtTime() - old.getAtTime();

            float scale = (deltaTime / delta);
            // scale is the fraction of the way from old to next: with frames at 1.0 and 3.0 and a
            // time of 1.5, scale is 0.25.
            if (scale < 0 || scale > 1)
                return;

            MaskObject.KeyFrame frame = new MaskObject.KeyFrame();
            BaseVirtual.SizeF newSize = next.getSize();
            BaseVirtual.SizeF oldSize = old.getSize();

            // Each numeric field is blended as old + scale * (next - old); with scale 0.25, widths
            // of 0.4 and 0.8 give 0.5. Angle, center, corner radius, feather and edge size use the
            // same formula.
            frame.setSize(oldSize.getWidth() + scale * (newSize.getWidth() - oldSize.getWidth())
                    , oldSize.getHeight() + scale * (newSize.getHeight() - oldSize.getHeight()));
            frame.setAngle(old.getAngle() + scale * (next.getAngle() - old.getAngle()));
            PointF newC = old.getCenter();
            PointF oldC = next.getCenter();
            frame.setCenter(newC.x + scale * (oldC.x - newC.x)
                    , newC.y + scale * (oldC.y - newC.y));
            frame.setCornerRadius(old.getCornerRadius() + scale * (next.getCornerRadius() - old.getCornerRadius()));

            frame.setFeather(old.getFeather() + scale * (next.getFeather() - old.getFeather()));
            frame.setInvert(old.isInvert());
            frame.setEdgeSize(old.getEdgeSize() + scale * (next.getEdgeSize() - old.getEdgeSize()));
            // Invert is taken from the earlier frame and edge color from the current field, so
            // neither is blended.
            frame.setEdgeColor(mEdgeColor);

            List<PointF> newPF = old.getPointFList();
            List<PointF> oldPF = next.getPointFList();


            // Corner points are blended pairwise only when both frames have at least four points;
            // otherwise the list of whichever frame has four or more is used, falling back to
            // next's list.
            if (newPF != null && newPF.size() >= 4 && oldPF != null && oldPF.size() >= 4) {
                List<PointF> pointFS = new ArrayList<>();
                PointF pointFOld1 = newPF.get(0);
                PointF pointFNew1 = oldPF.get(0);
                pointFS.add(new PointF(pointFOld1.x + scale * (pointFNew1.x - pointFOld1.x)
                        , pointFOld1.y + scale * (pointFNew1.y - pointFOld1.y)));

                PointF pointFOld2 = newPF.get(1);
                PointF pointFNew2 = oldPF.get(1);

                pointFS.add(new PointF(pointFOld2.x + scale * (pointFNew2.x - pointFOld2.x)
                        , pointFOld2.y + scale * (pointFNew2.y - pointFOld2.y)));

                PointF pointFOld3 = newPF.get(2);
                PointF pointFNew3 = oldPF.get(2);
                pointFS.add(new PointF(pointFOld3.x + scale * (pointFNew3.x - pointFOld3.x)
                        , pointFOld3.y + scale * (pointFNew3.y - pointFOld3.y)));

                PointF pointFOld4 = newPF.get(3);
                PointF pointFNew4 = oldPF.get(3);
                pointFS.add(new PointF(pointFOld4.x + scale * (pointFNew4.x - pointFOld4.x)
                        , pointFOld4.y + scale * (pointFNew4.y - pointFOld4.y)));

                frame.setPointFList(pointFS);
            } else {
                if (newPF != null && newPF.size() >= 4)
                    frame.setPointFList(newPF);
                else
                    frame.setPointFList(oldPF);
            }
            mMaskView.setKeyframe(frame);

        } else {

            // Without keyframes, the view shows the mask object's geometry combined with the
            // current feather and edge values.
            MaskObject.KeyFrame frame = new MaskObject.KeyFrame();
            frame.setSize(mMaskObject.getSize()).setAngle(mMaskObject.getAngle())
                    .setCornerRadius(mMaskObject.getCornerRadius()).setPointFList(mMaskObject.getPointFList())
                    .setEdgeSize(mEdgeSize).setEdgeColor(mEdgeColor).setFeather(mFeather)
                    .setCenter(mMaskObject.getCenter());
            mMaskView.setKeyframe(frame);
        }
    }

    @Override
    public void onGetPosition(int position) {

        // Does nothing until isRunning is set.
        if (!isRunning)
            return;

        // With no target, the container overlay is cleared so no stale MaskView stays on the
        // player.
        if (mCollageInfo == null && mMediaObject == null) {
            FrameLayout mContainer = mListener.getContainer();
            mContainer.removeAllViews();
            return;
        }

        // The mask keeps its own timeline: scene media times are shifted by the first value of
        // getIndexTime, and picture-in-picture times by the item's start.
        if (mMaskView != null && mMaskObject != null) {
            if (mCollageInfo == null) {
                int[] indexTimes = mListener.getIndexTime();
                position -= indexTimes[0];
                calculationKeyframe(position, mMaskObject.getFrameList());
            } else if (mCollageInfo.getStart() <= position && mCollageInfo.getEnd() >= position) {
                mMaskView.setHide(false);
                int[] indexTimes = new int[]{(int) mCollageInfo.getStart(), (int) mCollageInfo.getEnd()};
                position -= indexTimes[0];
                calculationKeyframe(position, mMaskObject.getFrameList());
            } else {
                // Outside the item's time range the MaskView is hidden instead of removed, so it
                // can reappear without being rebuilt.
                mMaskView.setHide(true);
            }

        }
    }

    @Override
    public int onBackPressed() {
        // In point mode, the media's four corner points are reapplied as its display points,
        // returning it to point-based placement after the temporary rectangle used while editing.
        if (mIsShowPointF) {
            if (mCollageInfo != null) {
                MediaObject mediaObject = mCollageInfo.getMediaObject();
                mediaObject.setShowPointFs(mediaObject.getLt(), mediaObject.getRt(), mediaObject.getLb(), mediaObject.getRb());
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            } else if (mMediaObject != null) {
                mMediaObject.setShowPointFs(mMediaObject.getLt(), mMediaObject.getRt(), mMediaObject.getLb(), mMediaObject.getRb());
                mMediaObject.refresh();
            }
        }
        // Removes the MaskView from the player, and clearing the field makes initMaskView create a
        // new one next time.
        mListener.getContainer().removeAllViews();

        if (mMaskView != null) {
            mMaskView = null;
        }

        mCollageInfo =null;
        mMediaObject =null;

        // The targets are cleared before onSure(false) so a later reset starts from switchScene or
        // a new setCollageInfo call.
        mListener.onSure(false);
        return -1;
    }
}
