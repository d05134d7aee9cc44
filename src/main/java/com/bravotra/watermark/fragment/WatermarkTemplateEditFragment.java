/*
 * Lets the user edit the one or two text lines of a watermark template over a live preview,
 * choosing text, color and font for each line, then hands back the rendered bitmap and the updated
 * template. onViewCreated reads the template from the arguments, sets up color state and a
 * 32-entry palette, asks FontDownloader for the font list, loads the preview into TemplateEditView
 * and finally wires the listeners. Tapping a line sets editingFirst, fills the input box and opens
 * the panel. Typing, color picks and font picks redraw that line in the preview; the confirm icon
 * stores the choices, the close icon reverts them, and the use button writes both lines into the
 * template and calls OnConfirmListener. A main-looper handler queues delayed focus, keyboard
 * hiding and list refreshes, and a global layout listener sizes the color and font lists to the
 * space the keyboard takes.
 */
package com.bravotra.watermark.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.watermark.util.FontDownloader;
import com.bravotra.watermark.R;
import com.bravotra.watermark.adapter.TextColorAdapter;
import com.bravotra.watermark.adapter.TextFontAdapter;
import com.bravotra.watermark.bean.TextColor;
import com.bravotra.watermark.bean.TtfInfo;
import com.bravotra.watermark.bean.WatermarkTemplate;
import com.bravotra.watermark.view.TemplateEditView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter listener interfaces, so color and font picks from the two lists arrive
 * in onColorSelected and onFontSelected.
 */
public class WatermarkTemplateEditFragment extends Fragment implements TextColorAdapter.OnColorSelectedListener, TextFontAdapter.FontSelectListener {
    //输入框
    private AppCompatEditText contentEdit;
    //用于请求焦点的输入框
    private AppCompatEditText emptyEdit;
    //水印模板
    private WatermarkTemplate template;
    //键盘的高度
    private int keyboardHeight = 0;
    // 用于在图片上绘制的水印 真正添加到图片上的
    private TemplateEditView editView;
    //水印文案
    private AppCompatTextView watermarkText;
    //序列号文案
    private AppCompatTextView numText;
    //控制颜色选择\键盘弹起的切换
    private RadioGroup popRadioGroup;
    //颜色控制类
    private TextColorAdapter colorAdapter;
    //保存第一个水印的颜色及字体
    private TextColor firstColor;
    private TtfInfo firstFont;
    /**
     * Last saved text of the first line; the close icon and an over-long save redraw the preview
     * from it.
     */
    private String firstText;
    /**
     * Set once typed non-empty text has been drawn for the first line; from then on even empty
     * input redraws that line.
     */
    private boolean firstPainted;
    //保存第二个水印的颜色及字体
    private TextColor secondColor;
    private TtfInfo secondFont;
    /**
     * Last saved text of the second line, used the same way as firstText.
     */
    private String secondText;
    /**
     * Same role as firstPainted, for the second line.
     */
    private boolean secondPainted;
    //当前编辑的是第一个还是第二个水印
    private boolean editingFirst;
    //回调
    private OnConfirmListener confirmListener;
    //颜色选择列表
    private RecyclerView colorList;
    //字体选择列表
    private RecyclerView fontList;
    //字体数据源
    private ArrayList<TtfInfo> fontItems;
    //字体选择控制类
    private TextFontAdapter fontAdapter;
    /**
     * Container of the input box; showEditPanel shows it and the close and confirm icons hide it.
     */
    private ScrollView inputScroll;
    /**
     * Palette built by loadTemplateState, with the shared default color at index 0.
     */
    private List<TextColor> colors;
    /**
     * Main-looper handler; what codes 1 to 4 queue focus on the input box, keyboard hiding, font
     * list refresh and the first drawing of the lines, so each runs after the current UI work
     * instead of inside it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 使输入框获取焦点并将光标移动到文本末尾
                    contentEdit.requestFocus();
                    // Cursor goes after the last character so further typing appends.
                    contentEdit.setSelection(contentEdit.getText().toString().length());
                    break;
                case 2://隐藏键盘
                    ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
                    break;
                case 3://更新字体选择
                    fontAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    //加载模板默认状态
                    editView.setPaintOne(firstText, firstColor, firstFont);
                    if (template.getTextInfo().size() > 1) {
                        editView.setPaintTow(secondText, secondColor, secondFont);
                    }
                    break;
            }
        }
    };

    /**
     * Inflates fragment_watermark_template_edit through Fragment's layout-id constructor, so the
     * view exists by the time onViewCreated runs.
     */
    public WatermarkTemplateEditFragment() {
        super(R.layout.fragment_watermark_template_edit);
    }

    /**
     * Needs every view field that onViewCreated assigns, which is why it is called last there.
     */
    private void initListeners(View rootView) {
        // 监听弹起框切换操作
        popRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_keyboard) {
                //点击键盘，展示输入框，并弹起键盘
                showEditPanel();
                //隐藏字体及颜色选择框
                colorList.setVisibility(View.GONE);
                fontList.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_palette) {
                //点击颜色，隐藏键盘
                scheduleHideKeyboard();
                //展示颜色选择框，隐藏字体选择框
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fontList.setVisibility(View.GONE);
                        colorList.setVisibility(View.VISIBLE);
                    }
                }, 100);

            } else if (checkedId == R.id.rb_font) {
                //点击字体，隐藏键盘
                scheduleHideKeyboard();
                //展示字体选择框，隐藏颜色选择框
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        colorList.setVisibility(View.GONE);
                        fontList.setVisibility(View.VISIBLE);
                        //刷新列表选择
                        handler.sendEmptyMessage(3);
                    }
                }, 100);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
        // 监听输入字符串变化
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing a 21st non-space character shows the limit toast and leaves the
                // preview at the last 20-character text, while the box itself still holds the
                // longer text.
                String text = contentEdit.getText().toString().trim();
                if (text.length() > 20) {
                    Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.max_size_length), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (editingFirst) {
                    // 第一行：如果页面已经绘制，那么更新页面工具类，否则添加页面工具类。
                    if (!firstPainted) {
                        if (!TextUtils.isEmpty(text)) {
                            editView.setPaintOne(text, firstColor, firstFont);
                            firstPainted = true;
                        }
                    } else {
                        editView.setPaintOne(text, firstColor, firstFont);
                    }
                } else {
                    // 第二行，如果页面已经绘制，那么更新页面工具类，否则添加页面工具类。
                    if (!secondPainted) {
                        if (!TextUtils.isEmpty(text)) {
                            editView.setPaintTow(text, secondColor, secondFont);
                            secondPainted = true;
                        }
                    } else {
                        editView.setPaintTow(text, secondColor, secondFont);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 第一行编辑点击事件
        watermarkText.setOnClickListener(v -> {

            startEditFirst();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // The edit label beside the first line opens the same editor as tapping the line itself.
        rootView.findViewById(R.id.tv_edit_watermark).setOnClickListener(v -> {

            startEditFirst();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // 第二行编辑点击事件
        numText.setOnClickListener(v -> {

            switchToSecondEdit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // The edit label beside the second line opens the second-line editor.
        rootView.findViewById(R.id.tv_edit_num).setOnClickListener(v -> {

            switchToSecondEdit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // 关闭按钮
        rootView.findViewById(R.id.iv_close_pop).setOnClickListener(v -> {
            //隐藏编辑框
            inputScroll.setVisibility(View.GONE);
            //隐藏键盘 并且等字体颜色框隐藏
            scheduleHideKeyboard();
            // Close discards unsaved edits of the current line: color and font come back from its
            // template entry, or from a new default TtfInfo when the entry has none, and the
            // preview is redrawn with the last saved text.
            if (editingFirst) {
                // 点击第一行
                //恢复原颜色
                firstColor = template.getTextInfo().get(0).getDefaultColor();
                if (template.getTextInfo().get(0).getTtfInfo() != null) {
                    firstFont = template.getTextInfo().get(0).getTtfInfo();
                } else {
                    TtfInfo ttfInfo = new TtfInfo();
                    ttfInfo.setDefault(true);
                    firstFont = ttfInfo;
                }
                editView.setPaintOne(firstText, firstColor, firstFont);
            } else if (template.getTextInfo().size() > 1) {
                // 点击第二行
                secondColor = template.getTextInfo().get(1).getDefaultColor();
                if (template.getTextInfo().get(1).getTtfInfo() != null) {
                    secondFont = template.getTextInfo().get(1).getTtfInfo();
                } else {
                    TtfInfo ttfInfo = new TtfInfo();
                    ttfInfo.setDefault(true);
                    secondFont = ttfInfo;
                }
                editView.setPaintTow(secondText, secondColor, secondFont);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 清空按钮
        rootView.findViewById(R.id.iv_clear_input).setOnClickListener(v -> {
            // Setting empty text runs the watcher, which redraws an already painted line as empty.
            contentEdit.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 保存按钮
        rootView.findViewById(R.id.iv_confirm_pop).setOnClickListener(v -> {
            inputScroll.setVisibility(View.GONE);
            //隐藏键盘 并且等字体颜色框隐藏
            scheduleHideKeyboard();
            //保存数据
            String content = contentEdit.getText().toString().trim();
            // Over 20 characters nothing is saved, and the preview is reset to the line's last
            // saved text, color and font.
            if (content.length() > 20) {
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.max_size_length), Toast.LENGTH_SHORT).show();
                if (editingFirst) {
                    // 点击第一行
                    editView.setPaintOne(firstText, firstColor, firstFont);
                } else {
                    editView.setPaintTow(secondText, secondColor, secondFont);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Saving takes color and font from the adapters' current selection, stores them in the
            // fields and in the matching template entry, and redraws the line; the template entry
            // then supplies them the next time the line is opened.
            if (editingFirst) {
                // 点击第一行
                watermarkText.setText(contentEdit.getText());
                firstText = content;
                firstColor = colorAdapter.getSelectedColor();
                firstFont = fontAdapter.getSelectedFont();
                editView.setPaintOne(content, firstColor, firstFont);
                template.getTextInfo().get(0).setDefaultColor(firstColor);
                template.getTextInfo().get(0).setTtfInfo(firstFont);
            } else {
                // 点击第二行
                numText.setText(contentEdit.getText());
                secondText = content;
                secondColor = colorAdapter.getSelectedColor();
                secondFont = fontAdapter.getSelectedFont();
                editView.setPaintTow(content, secondColor, secondFont);
                template.getTextInfo().get(1).setDefaultColor(secondColor);
                template.getTextInfo().get(1).setTtfInfo(secondFont);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Nothing is written back unless a listener is set. Both the default text and the
                // current text of each entry receive the saved text, and the rendered preview
                // bitmap is passed along with the template.
                if (confirmListener != null) {
                    //保存数据
                    template.getTextInfo().get(0).setTtfInfo(firstFont);
                    template.getTextInfo().get(0).setDefaultColor(firstColor);
                    template.getTextInfo().get(0).setDefaultText(firstText);
                    template.getTextInfo().get(0).setText(firstText);
                    if (template.getTextInfo().size() > 1) {
                        template.getTextInfo().get(1).setTtfInfo(secondFont);
                        template.getTextInfo().get(1).setDefaultColor(secondColor);
                        template.getTextInfo().get(1).setDefaultText(secondText);
                        template.getTextInfo().get(1).setText(secondText);
                    }
                    confirmListener.onConfirm(editView.getResult(), template);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Disables the input box at once and hides the keyboard through message 2 after 50 ms;
     * showEditPanel enables the box again.
     */
    private void scheduleHideKeyboard() {
        contentEdit.setEnabled(false);
        handler.sendEmptyMessageDelayed(2, 50);
    }

    /**
     * Must run before the color list gets its adapter and before editView.loadTemplate reads
     * firstColor and secondColor. If entry 0 has no saved color, both lines get the default even
     * when entry 1 has one; otherwise entry 1 uses its own color or falls back to the default.
     */
    private void loadTemplateState() {
        // 颜色数据源
        colors = new ArrayList<>();
        // 默认选中的是橙色
        TextColor defaultColor = new TextColor(R.drawable.select_bg_text_color1, "#FF8736");
        // 监听模板颜色，初始化页面颜色
        // 如果两个模板都进行过更改，那么分别记录
        if (template.getTextInfo().get(0).getDefaultColor() != null) {
            firstColor = template.getTextInfo().get(0).getDefaultColor();
            if (template.getTextInfo().size() > 1 && template.getTextInfo().get(1).getDefaultColor() != null) {
                secondColor = template.getTextInfo().get(1).getDefaultColor();
            } else {
                //第二个水印没有修改过，那么使用默认颜色
                secondColor = defaultColor;
            }
        } else {
            //如果第一个模板都没更改过，那么默认橙色
            firstColor = defaultColor;
            secondColor = defaultColor;
        }
        // 监听模板文案，初始化页面。
        if (!TextUtils.isEmpty(template.getTextInfo().get(0).getDefaultText())) {
            firstText = template.getTextInfo().get(0).getDefaultText();
        }
        if (template.getTextInfo().size() > 1 && !TextUtils.isEmpty(template.getTextInfo().get(1).getDefaultText())) {
            secondText = template.getTextInfo().get(1).getDefaultText();
        }
        // The default color object is also the first palette entry, so lines left on the default
        // share that same instance.
        colors.add(defaultColor);
        colors.add(new TextColor(R.drawable.select_bg_text_color2, "#FFFFFF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color3, "#000000"));
        colors.add(new TextColor(R.drawable.select_bg_text_color4, "#CCCCCC"));
        colors.add(new TextColor(R.drawable.select_bg_text_color5, "#535353"));
        colors.add(new TextColor(R.drawable.select_bg_text_color6, "#FF1800"));
        colors.add(new TextColor(R.drawable.select_bg_text_color7, "#FF958A"));
        colors.add(new TextColor(R.drawable.select_bg_text_color8, "#FF5700"));
        colors.add(new TextColor(R.drawable.select_bg_text_color9, "#FFA87C"));
        colors.add(new TextColor(R.drawable.select_bg_text_color10, "#FFA000"));
        colors.add(new TextColor(R.drawable.select_bg_text_color11, "#FFCC78"));
        colors.add(new TextColor(R.drawable.select_bg_text_color12, "#30CC5D"));
        colors.add(new TextColor(R.drawable.select_bg_text_color13, "#85F0B4"));
        colors.add(new TextColor(R.drawable.select_bg_text_color14, "#06C4E2"));
        colors.add(new TextColor(R.drawable.select_bg_text_color15, "#79ECFF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color16, "#00A3FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color17, "#71CCFF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color18, "#0075FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color19, "#74B4FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color20, "#0038FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color21, "#6386FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color22, "#5E40FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color23, "#A278FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color24, "#CA34FF"));
        colors.add(new TextColor(R.drawable.select_bg_text_color25, "#FF19DA"));
        colors.add(new TextColor(R.drawable.select_bg_text_color26, "#EF0668"));
        colors.add(new TextColor(R.drawable.select_bg_text_color27, "#FF7CC2"));
        colors.add(new TextColor(R.drawable.select_bg_text_color28, "#F7FB1D"));
        colors.add(new TextColor(R.drawable.select_bg_text_color29, "#FDFFA8"));
        colors.add(new TextColor(R.drawable.select_bg_text_color30, "#BE8787"));
        colors.add(new TextColor(R.drawable.select_bg_text_color31, "#7FAEB8"));
        colors.add(new TextColor(R.drawable.select_bg_text_color32, "#8281B3"));
        // The adapter gets this fragment as its listener, so picks arrive in onColorSelected.
        colorAdapter = new TextColorAdapter(R.layout.item_text_color, colors, this);
    }

    /**
     * The font list comes back through onFontsLoaded.
     */
    private void loadFonts() {
        // 获取字体数据源
        FontDownloader.fetchFontList(requireContext(), this::onFontsLoaded);
    }

    /**
     * Rebuilds the font choices with a default entry marked selected at index 0, followed by the
     * fetched fonts, and picks each line's font by the same fallback rule used for colors. It uses
     * template and fontList, so both must be set when the callback runs, and it ends by queuing
     * message 4 to draw both lines.
     */
    private void onFontsLoaded(ArrayList<TtfInfo> fonts) {
        fontItems = new ArrayList<>();
        TtfInfo defaultFont = new TtfInfo();
        defaultFont.setSelected(true);
        defaultFont.setDefault(true);
        if (template.getTextInfo().get(0).getTtfInfo() != null) {
            firstFont = template.getTextInfo().get(0).getTtfInfo();
            if (template.getTextInfo().size() > 1 && template.getTextInfo().get(1).getTtfInfo() != null) {
                secondFont = template.getTextInfo().get(1).getTtfInfo();
            } else {
                //第二个水印没有修改过，那么使用默认字体
                secondFont = defaultFont;
            }
        } else {
            //如果第一个模板都没更改过，那么默认系统字体
            firstFont = defaultFont;
            secondFont = defaultFont;
        }
        fontItems.add(defaultFont);
        fontItems.addAll(fonts);
        fontAdapter = new TextFontAdapter(R.layout.item_text_font, fontItems, this);
        fontList.setAdapter(fontAdapter);
        handler.sendEmptyMessage(4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read in onViewCreated instead, so nothing happens here.
        if (getArguments() != null) {

        }
    }

    /**
     * The template travels in the argument bundle under the key watermarkTemplate, the same key
     * onViewCreated reads, so it is available again if the fragment is recreated.
     */
    public static WatermarkTemplateEditFragment newInstance(WatermarkTemplate watermarkTemplate) {
        WatermarkTemplateEditFragment fragment = new WatermarkTemplateEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("watermarkTemplate", watermarkTemplate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取模板
        template = requireArguments().getParcelable("watermarkTemplate");
        loadFonts();
        loadTemplateState();
        //监听键盘弹起\隐藏
        requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        emptyEdit = view.findViewById(R.id.et_empty);
        contentEdit = view.findViewById(R.id.et_content);
        popRadioGroup = view.findViewById(R.id.rg_pop);
        inputScroll = view.findViewById(R.id.sl_input);
        watermarkText = view.findViewById(R.id.tv_watermark);
        numText = view.findViewById(R.id.tv_num);
        colorList = view.findViewById(R.id.rv_color);
        // Eight palette swatches per row, so the 32 colors fill four rows.
        GridLayoutManager layout1 = new GridLayoutManager(requireContext(), 8);
        colorList.setLayoutManager(layout1);
        colorList.setAdapter(colorAdapter);
        fontList = view.findViewById(R.id.rv_font);
        // Three fonts per row.
        GridLayoutManager layout2 = new GridLayoutManager(requireContext(), 3);
        fontList.setLayoutManager(layout2);
        editView = view.findViewById(R.id.edit_content);
        // 第一行显示默认文字
        watermarkText.setHint(template.getTextInfo().get(0).getDefaultText());
        if (!TextUtils.isEmpty(template.getTextInfo().get(0).getText())) {
            watermarkText.setText(template.getTextInfo().get(0).getText());
        }
        LinearLayout numLayout = view.findViewById(R.id.ll_num);
        // Second-line controls appear only when the template has a second text entry; with one
        // entry the preview gets an empty second color.
        if (template.getTextInfo().size() > 1) {
            // 有第二行就展示第二行默认文字
            numLayout.setVisibility(View.VISIBLE);
            numText.setHint(template.getTextInfo().get(1).getDefaultText());
            if (!TextUtils.isEmpty(template.getTextInfo().get(1).getText())) {
                numText.setText(template.getTextInfo().get(1).getText());
            }
            //本地加载图片及水印模板绘制
            editView.loadTemplate(template,
                    firstColor.getColor(),
                    secondColor.getColor());
        } else {
            //本地加载图片及水印模板绘制
            editView.loadTemplate(template,
                    firstColor.getColor(), "");
            numLayout.setVisibility(View.GONE);
        }
        // Listeners are attached last because they use the view fields found above.
        initListeners(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from the activity's window so it no longer resizes this fragment's
        // lists after the view is gone.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Redraws the current line from the box text with that line's current color and font, without
     * saving anything; the color and font callbacks call it. Over 20 characters it only shows the
     * toast.
     */
    private void applyInput() {
        String content = contentEdit.getText().toString().trim();
        if (content.length() > 20) {
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.max_size_length), Toast.LENGTH_SHORT).show();
            return;
        }
        if (editingFirst) {
            // 点击第一行
            editView.setPaintOne(content, firstColor, firstFont);
        } else {
            // 点击第二行
            editView.setPaintTow(content, secondColor, secondFont);
        }
    }

    /**
     * Reads template entry 1, so it must only run for two-entry templates; its triggers sit in the
     * layout that is hidden otherwise. editingFirst is cleared before the box text changes so the
     * watcher draws the second line. An empty line copies its hint into the box and clears the box
     * text.
     */
    private void switchToSecondEdit() {
        editingFirst = false;
        ((RadioButton) popRadioGroup.getChildAt(1)).setChecked(true);
        //第二个为空，直接复制hint文案
        if (TextUtils.isEmpty(numText.getText().toString().trim())) {
            contentEdit.setHint(numText.getHint().toString());
            contentEdit.setText("");
        } else {
            contentEdit.setText(numText.getText().toString());
        }
        if (template.getTextInfo().get(1).getDefaultColor() != null) {
            colorAdapter.setSelectedColor(template.getTextInfo().get(1).getDefaultColor());
        }
        if (template.getTextInfo().get(1).getTtfInfo() != null) {
            fontAdapter.setSelectedFont(template.getTextInfo().get(1).getTtfInfo());
        }
        showEditPanel();
    }

    /**
     * Focuses the hidden emptyEdit to raise the keyboard; message 1 then moves focus and the
     * cursor to contentEdit after 50 ms. The adapters are reset to the current line's color and
     * font fields, which can differ from the template values when picks were made but not
     * confirmed.
     */
    private void showEditPanel() {
        contentEdit.setEnabled(true);
        inputScroll.setVisibility(View.VISIBLE);
        emptyEdit.requestFocus();
        if (editingFirst) {
            colorAdapter.selectColor(firstColor);
            fontAdapter.refreshSelection(firstFont);
        } else {
            colorAdapter.selectColor(secondColor);
            fontAdapter.refreshSelection(secondFont);
        }
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(emptyEdit, InputMethodManager.SHOW_IMPLICIT);
        handler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Same flow as switchToSecondEdit, for template entry 0 and the first line.
     */
    private void startEditFirst() {
        editingFirst = true;
        ((RadioButton) popRadioGroup.getChildAt(1)).setChecked(true);
        //第一个为空，直接复制hint文案
        if (TextUtils.isEmpty(watermarkText.getText().toString().trim())) {
            contentEdit.setHint(watermarkText.getHint().toString());
            contentEdit.setText("");
        } else {
            contentEdit.setText(watermarkText.getText().toString());
        }
        if (template.getTextInfo().get(0).getDefaultColor() != null) {
            colorAdapter.setSelectedColor(template.getTextInfo().get(0).getDefaultColor());
        }
        if (template.getTextInfo().get(0).getTtfInfo() != null) {
            fontAdapter.setSelectedFont(template.getTextInfo().get(0).getTtfInfo());
        }
        showEditPanel();
    }

    /**
     * Keeps the pick only in the line's field and redraws; it reaches the template on confirm or
     * use, and the close icon reverts it.
     */
    @Override
    public void onFontSelected(TtfInfo model) {
        if (editingFirst) {
            firstFont = model;
        } else {
            secondFont = model;
        }
        applyInput();
    }

    /**
     * Same as onFontSelected, for color.
     */
    @Override
    public void onColorSelected(TextColor model) {
        if (editingFirst) {
            firstColor = model;
        } else {
            secondColor = model;
        }
        applyInput();
    }

    /**
     * Without a listener, the use button records only its tracking event.
     */
    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    //键盘监听
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Example: the first layout measures a 2000 px visible frame and stores it. When the
            // keyboard leaves 1200 px, diff is 800 and both lists are given 800 px height. Back at
            // 2000 the branch is skipped, so the lists keep their last height.
            Rect r = new Rect();
            requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = r.height();
            if (keyboardHeight == 0) {
                //软键盘完全关闭时
                keyboardHeight = screenHeight;
            } else if (keyboardHeight != screenHeight) {
                //keyboardHeight一直保持为原软键盘完全关闭时的高度
                //改变只可能是键盘打开或者系统导航显示或隐藏
                int diff = keyboardHeight - screenHeight;
                ViewGroup.LayoutParams params1 = colorList.getLayoutParams();
                ViewGroup.LayoutParams params2 = fontList.getLayoutParams();
                params1.height = diff;
                params2.height = diff;
            }
        }
    };

    //回调监听
    public interface OnConfirmListener {
        /**
         * Receives the bitmap from TemplateEditView.getResult and the template with both lines
         * written back.
         */
        void onConfirm(Bitmap result, WatermarkTemplate watermarkTemplate);
    }
}
