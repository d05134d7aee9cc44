/*
 * A Robolectric test that binds two ColorEntity swatches, white unselected and a non-white one
 * selected, through PuzzleColorAdapter into a horizontal RecyclerView. It checks each row's
 * background drawable and its selection mark.
 */
package com.zaltevio.easyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.teleprompter.model.ColorEntity;
import com.zaltevio.easyphoto.ui.adapter.PuzzleColorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The puzzle's background swatches, as the one-key puzzle lists them (R.layout.adapter_color). */
@RunWith(RobolectricTestRunner.class)
public class PuzzleColorAdapterTest {

    @Test
    public void swatchesShowTheirColourAndTheSelectedOne() {
        // A real activity gives the views a themed context to inflate in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ColorEntity> colours = new ArrayList<>();
        colours.add(new ColorEntity("#ffffffff", false));
        colours.add(new ColorEntity("#fffa0000", true));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new PuzzleColorAdapter(R.layout.adapter_color, colours));
        // An unspecified measure followed by a 1000x200 layout makes the RecyclerView create
        // holders; before layout, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);

        View white = list.findViewHolderForAdapterPosition(0).itemView;
        // white gets the outlined shape, so it stays visible on a white page
        GradientDrawable shape = (GradientDrawable) white.findViewById(R.id.iv_color).getBackground();
        // The white swatch's background is a GradientDrawable filled with white, not a plain
        // ColorDrawable.
        assertEquals(Color.WHITE, shape.getColor().getDefaultColor());
        // An entry made with false is not selected.
        assertFalse(white.findViewById(R.id.iv_select).isSelected());

        View red = list.findViewHolderForAdapterPosition(1).itemView;
        // Other colours get a plain ColorDrawable with the parsed ARGB value, and an entry made
        // with true is selected.
        assertEquals(0xfffa0000, ((ColorDrawable) red.findViewById(R.id.iv_color).getBackground()).getColor());
        assertTrue(red.findViewById(R.id.iv_select).isSelected());
    }
}
