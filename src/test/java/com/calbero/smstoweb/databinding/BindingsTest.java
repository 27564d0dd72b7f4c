/*
 * Inflates the generated bindings over their real layouts under Robolectric. It checks that each
 * field is the very view found by its id, and that bind names only the first missing id. The
 * inflater's context carries an AppCompat theme for the AppCompat widgets in the layouts.
 */
package com.calbero.smstoweb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.calbero.smstoweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_DayNight_NoActionBar));

    @Test
    public void layoutsInflateAndBindEachView() {
        ActivitySetFilterBinding filter = ActivitySetFilterBinding.inflate(inflater);
        // assertSame, not assertEquals, proves that the field holds the same object as the view in
        // the tree.
        assertSame(filter.getRoot().findViewById(R.id.number_10), filter.number10);
        assertSame(filter.getRoot().findViewById(R.id.adView), filter.adView);
        ActivitySetIdBinding id = ActivitySetIdBinding.inflate(inflater);
        assertSame(id.getRoot().findViewById(R.id.word_3), id.word3);
        ActivitySetNotifyBinding notify = ActivitySetNotifyBinding.inflate(inflater);
        assertSame(notify.getRoot().findViewById(R.id.toolbar), notify.toolbar);
        RowBinding row = RowBinding.inflate(inflater);
        assertSame(row.getRoot().findViewById(R.id.status), row.status);
        SettingsActivityBinding settings = SettingsActivityBinding.inflate(inflater);
        assertSame(settings.getRoot().findViewById(R.id.settings), settings.settings);
    }

    @Test
    public void bindNamesFirstMissingView() {
        RowBinding row = RowBinding.inflate(inflater);
        // Two required views go missing, but the message names info alone. So bind stops at the
        // first gap in its lookup order, where info comes before status, rather than listing both.
        row.getRoot().removeView(row.info);
        row.getRoot().removeView(row.status);
        NullPointerException missing = assertThrows(NullPointerException.class, () -> RowBinding.bind(row.getRoot()));
        assertEquals("Missing required view with ID: com.calbero.smstoweb:id/info", missing.getMessage());
    }
}
