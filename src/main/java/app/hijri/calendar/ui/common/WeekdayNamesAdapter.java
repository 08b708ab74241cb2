/*
 * Builds the weekday heading strings before the parent adapter sees them. Each short name is
 * joined to its Arabic name by a line break.
 */
package app.hijri.calendar.ui.common;

import android.content.Context;

import com.pelsarex.islamic.hijri.calendar.General_Adps;

import java.util.ArrayList;

/**
 * The weekday headings: each column shows its short name over its Arabic name.
 */
public class WeekdayNamesAdapter extends General_Adps {

    public WeekdayNamesAdapter(Context context, ArrayList<String> shortNames, ArrayList<String> arabicNames) {
        super(context, withArabicNames(shortNames, arabicNames));
    }

    static ArrayList<String> withArabicNames(ArrayList<String> shortNames, ArrayList<String> arabicNames) {
        ArrayList<String> headings = new ArrayList<>();
        // The loop runs over shortNames, so arabicNames needs at least as many entries. Only the
        // Arabic names are trimmed.
        for (int i = 0; i < shortNames.size(); i++) {
            headings.add(shortNames.get(i) + "\n" + arabicNames.get(i).trim());
        }
        return headings;
    }
}
