/*
 * Checks that DeleteRecycleViewAdapter shows one row per inner list. The rows are titled "Button"
 * for list 0 and "EditTextView" for list 1, and each holds a nested rv_item list of its strings. A
 * tap on a nested title reports the list index and the position. The test also checks that a
 * MineRecycleViewAdapter made with no arguments shows no rows.
 */
package com.melnevan.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeleteRecycleViewAdapterTest {

    @Test
    public void rowsAreTitledListsWhoseTappedRowsAreReportedAndMineShowsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // An array, because the lambda can only change state through an effectively final
        // reference. It holds the last tap as list index then position.
        int[] tapped = new int[2];
        List<List<String>> lists = Arrays.asList(Arrays.asList("btn 1", "btn 2"), Arrays.asList("text 1"));
        list.setAdapter(new DeleteRecycleViewAdapter(activity, lists, (listIndex, position) -> {
            tapped[0] = listIndex;
            tapped[1] = position;
        }));
        // Idling the main looper lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        assertEquals("Button", title(list.getChildAt(0)));
        assertEquals("EditTextView", title(list.getChildAt(1)));
        RecyclerView buttons = list.getChildAt(0).findViewById(R.id.rv_item);
        assertEquals(2, buttons.getChildCount());
        assertEquals("btn 2", title(buttons.getChildAt(1)));
        buttons.getChildAt(1).findViewById(R.id.tv_tittle).performClick();
        // Tapping the second entry of the first list reports list 0, position 1.
        assertEquals("[0, 1]", Arrays.toString(tapped));
        RecyclerView texts = list.getChildAt(1).findViewById(R.id.rv_item);
        texts.getChildAt(0).findViewById(R.id.tv_tittle).performClick();
        assertEquals("[1, 0]", Arrays.toString(tapped));

        list.setAdapter(new MineRecycleViewAdapter());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_tittle)).getText().toString();
    }
}
