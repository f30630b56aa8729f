/*
 * Exercises the note editor and the note list reached from the My tab's notes entry. Saves go
 * through NoteBookActivity, and the stored result is read back from DataStore's NOTES_KEY list.
 * The helpers open the list, open the editor for a new note, click and idle, and resume the list
 * by hand after the editor finishes. Colour swatches and list icons are compared by the drawable
 * resource their background was built from.
 */
package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zy.calendar.fragment.MyFragment;
import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.NoteBookActivity;
import com.zy.calendar.page.NoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import model.CalendarMark;
import storage.DataStore;

/** The note editor and the note list, from the My tab's notes entry. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    static NoteListActivity openList() {
        HomeActivity home = Run.home();
        home.viewBinding.linearTab4.performClick();
        Run.idle();
        ((MyFragment) home.fragments.get(3)).viewBinding.ll1.performClick();
        return Run.next(home, NoteListActivity.class);
    }

    /**
     * Returns 0 when the view has no background, so a swatch that is not selected reads as 0.
     */
    static int resId(View v) {
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static void click(View v) {
        v.performClick();
        Run.idle();
    }

    /** The list comes to the front again, as after the editor finishes. */
    static void back(NoteListActivity list) {
        // Building the editor with Run.next does not pause or resume the list, so onResume is
        // called directly before the list's contents are checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        Run.idle();
    }

    static NoteBookActivity add(NoteListActivity list) {
        click(list.viewBinding.ivAdd);
        return Run.next(list, NoteBookActivity.class);
    }

    @Test
    public void editorNewNote() {
        NoteBookActivity book = add(openList());
        Calendar c = Calendar.getInstance();
        // A new note starts on today's date, written with 年, 月 and 日 and no zero padding.
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日",
                book.viewBinding.tvDate.getText().toString());
        assertEquals(View.GONE, book.viewBinding.ivDel.getVisibility());
        // Saving empty content only toasts and keeps the editor open.
        click(book.viewBinding.tvQ);
        assertEquals("请输入日记内容", ShadowToast.getTextOfLatestToast());
        assertFalse(book.isFinishing());

        click(book.viewBinding.rlColor3);
        // Choosing the third swatch gives it its selected background and leaves the first with
        // none.
        assertEquals(R.drawable.bg_ffe200_c9_1, resId(book.viewBinding.rlColor3));
        assertEquals(0, resId(book.viewBinding.rlColor1));
        click(book.viewBinding.llDate);
        Dialog d = ShadowDialog.getLatestDialog();
        // With lunar switched on, the pickers' 2026, 1 and 1 mean 正月初一, which the editor shows as
        // the Gregorian date 2026年2月17日.
        click(d.findViewById(R.id.dlgDateLunar));
        ((NumberPicker) d.findViewById(R.id.dlgDateYear)).setValue(2026);
        ((NumberPicker) d.findViewById(R.id.dlgDateMonth)).setValue(1);
        ((NumberPicker) d.findViewById(R.id.dlgDateDay)).setValue(1);
        click(d.findViewById(R.id.dlgDateOk));
        assertEquals("2026年2月17日", book.viewBinding.tvDate.getText().toString());

        book.viewBinding.etContent.setText("春节");
        click(book.viewBinding.tvQ);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(book.isFinishing());
        List<CalendarMark> marks = DataStore.getInstance().getList(DataStore.NOTES_KEY);
        CalendarMark m = marks.get(0);
        // colorIndex counts from zero, so the third swatch stores 2, and colorRes is that swatch's
        // selected drawable.
        assertEquals("春节 2026-2-17 2 " + R.drawable.bg_ffe200_c9_1,
                m.content + " " + m.year + "-" + m.month + "-" + m.day + " " + m.colorIndex + " " + m.colorRes);
        // Exactly one note is stored after this save.
        assertEquals(1, marks.size());
    }

    @Test
    public void listShowsOpensAndDeletes() {
        NoteListActivity list = openList();
        // The empty-state text shows while the list has no notes.
        assertEquals(View.VISIBLE, list.viewBinding.tvEmpty.getVisibility());
        NoteBookActivity book = add(list);
        book.viewBinding.etContent.setText("买菜");
        click(book.viewBinding.tvQ);
        back(list);
        assertEquals(View.GONE, list.viewBinding.tvEmpty.getVisibility());
        View row = list.viewBinding.rv.getChildAt(0);
        Calendar c = Calendar.getInstance();
        assertEquals("买菜", ((TextView) row.findViewById(R.id.tvNoteName)).getText().toString());
        assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH),
                ((TextView) row.findViewById(R.id.tvNoteDate)).getText().toString());
        // A note saved without choosing a colour shows bg_ff0000_c5 in its row, and its date is
        // written Y-M-D without padding.
        assertEquals(R.drawable.bg_ff0000_c5, resId(row.findViewById(R.id.ivNote)));

        click(row);
        book = Run.next(list, NoteBookActivity.class);
        assertEquals("买菜", book.viewBinding.etContent.getText().toString());
        // An opened note shows the delete button that a new note hides.
        assertEquals(View.VISIBLE, book.viewBinding.ivDel.getVisibility());
        click(book.viewBinding.llDate); // another date is picked, then the opened note deleted
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.dlgDateYear)).setValue(2000);
        click(d.findViewById(R.id.dlgDateOk));
        click(book.viewBinding.ivDel);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlgDeleteOk));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(book.isFinishing());
        back(list);
        // Once the only note is gone, the list hides its recycler and shows the empty text again.
        assertEquals(View.VISIBLE, list.viewBinding.tvEmpty.getVisibility());
        assertEquals(View.GONE, list.viewBinding.rv.getVisibility());
    }
}
