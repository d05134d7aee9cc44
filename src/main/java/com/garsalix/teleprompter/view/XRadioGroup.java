/*
 * Runs a single-choice radio group over RadioButtons at any depth inside a LinearLayout, not only
 * direct children. HierarchyRelay is installed as the group's own hierarchy listener. It attaches
 * the shared CheckedRelay to every RadioButton within an added child and detaches it on removal,
 * then forwards both events to any caller-set delegate. When a button reports a change,
 * CheckedRelay unchecks the previous holder of checkedId, records the new id and notifies
 * XRadioGroupListener. The internalChange flag makes the relay ignore the callbacks caused by the
 * group's own setChecked calls. addView also scans incoming views for buttons that are already
 * checked.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单选组，也管理嵌套在子布局中的 RadioButton
 */
public class XRadioGroup extends LinearLayout {

    /**
     * When layout_width or layout_height is missing from XML, it falls back to WRAP_CONTENT
     * instead of being required.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }
            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener checkedChangeRelay;
    // when true, checkedChangeRelay discards events
    private boolean internalChange = false;
    // notified when the checked id changes
    private XRadioGroupListener checkedListener;
    /**
     * This relay is the listener actually registered on the group; a caller's listener is kept
     * only as its delegate.
     */
    private HierarchyRelay hierarchyRelay;

    public XRadioGroup(Context context) {
        super(context);
        initListeners();
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public XRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    /**
     * This calls super.setOnHierarchyChangeListener because the overridden setter would only
     * replace the delegate. Each constructor runs it so the relay is in place before inflation
     * adds children.
     */
    private void initListeners() {
        checkedChangeRelay = new CheckedRelay();
        hierarchyRelay = new HierarchyRelay();
        super.setOnHierarchyChangeListener(hierarchyRelay);
    }

    /**
     * Walks the removed view depth-first and detaches the relay from every RadioButton inside it.
     */
    private void clearListeners(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(null);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                clearListeners(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * findViewById searches the whole subtree, so nested buttons are found; an unknown id or a
     * view that is not a RadioButton is ignored.
     */
    private void setChildChecked(int viewResId, boolean checked) {
        View view = findViewById(viewResId);
        if (view != null && view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            radioButton.setChecked(checked);
        }
    }

    /**
     * Listeners are notified on every call, even when the id is unchanged.
     */
    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (checkedListener != null) {
            checkedListener.onRadioChecked(this, checkedId);
        }
    }

    /**
     * A button without an id is given its hashCode as its id, so checkedId and findViewById can
     * refer to it.
     */
    private void setListener(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == NO_ID) {
                view.setId(view.hashCode());
            }
            RadioButton radioButton = (RadioButton) view;
            radioButton.setOnCheckedChangeListener(checkedChangeRelay);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setListener(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * This runs from addView before the child joins the tree, so the child's buttons are not wired
     * to the relay yet. For each checked button found depth-first, the previous holder is
     * unchecked and its id is taken, so the last checked button visited becomes checkedId.
     */
    private void setViewState(View view) {
        if (view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            boolean checked = radioButton.isChecked();
            if (checked) {
                internalChange = true;
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false);
                }
                internalChange = false;
                setCheckedId(radioButton.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewState(viewGroup.getChildAt(i));
            }
        }
    }

    @Override
    public XRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new XRadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof XRadioGroup.LayoutParams;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return XRadioGroup.class.getName();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        setViewState(child);
        super.addView(child, index, params);
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     */
    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            internalChange = true;
            setChildChecked(checkedId, true);
            internalChange = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * Sets the listener to be called when a radio button is checked in this group.
     *
     * @param listener the callback when the selection changes
     */
    public void setOnCheckedChangeListener(XRadioGroupListener listener) {
        this.checkedListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new XRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Setting a listener, or null, replaces only the delegate; the relay stays registered, so
     * RadioButton wiring keeps working.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyRelay.delegate = listener;
    }

    /**
     * <p>This set of listeners exists to relay information in an interceptable way.
     * Since the RadioButton listener needs to always be set, and only one listener is allowed per
     * View in the base API, interception is only possible through proxying the signals.</p>
     */
    private class HierarchyRelay implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Buttons are wired before the delegate runs, so the delegate sees them already
            // connected.
            setListener(child);
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            clearListeners(child);
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }

    }

    /**
     * One instance is shared by every RadioButton in the group.
     */
    private class CheckedRelay implements CompoundButton.OnCheckedChangeListener {

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes the group makes itself are still reported to the tracking helper before they
            // are ignored.
            if (internalChange) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;  // the check change is internal, ignore.
            }
            // Unchecking the old button re-enters this relay for that button, and the flag makes
            // that nested call return early. Example: with A checked, tapping B unchecks A
            // silently, sets checkedId to B and notifies the listener with B.
            internalChange = true;
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false);
            }
            internalChange = false;

            int ref = buttonView.getId();
            setCheckedId(ref);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    }

    /**
     * ref is the id that has just become checkedId.
     */
    public interface XRadioGroupListener {

        void onRadioChecked(XRadioGroup group, @IdRes int ref);
    }
}
