/*
 * Converts journal entries to and from org.json objects. toJson writes six keys, trims the three
 * text fields and stores a missing mood as JSONObject.NULL. fromJson reads leniently: absent
 * strings default, blank stickers are dropped, and category and event come back null when absent
 * or JSON null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JournalEntryJsonKt {

    public static final List moodEmojis = ListFactory.listOf(new String[]{"\uD83D\uDE1E", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE04"});

    public static final JSONObject toJson(
                final String day,
                final Integer mood,
                final String note,
                final List stickers,
                final String category,
                final String event) {
        try {
            // These calls throw NullPointerException on a null day, note, category or event before
            // any JSON is built; mood alone may be null.
            day.getClass();
            note.getClass();
            category.getClass();
            event.getClass();
            return new JSONObject()
                    .put("day", day)
                    .put("mood", mood == null ? JSONObject.NULL : mood)
                    .put("note", StringExtensions.trim(note).toString())
                    .put("stickers", new JSONArray(stickers))
                    .put("category", StringExtensions.trim(category).toString())
                    .put("event", StringExtensions.trim(event).toString());
        } catch (Throwable thrown) {
            // A checked JSONException from put is rethrown as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final JournalEntry fromJson(final JSONObject obj) {
        String day = obj.optString("day");
        // Absent or JSON null gives a null mood; otherwise optInt is used, which yields 0 for a
        // non-numeric value.
        Integer mood = !obj.isNull("mood") && obj.has("mood") ? Integer.valueOf(obj.optInt("mood")) : null;
        String note = obj.optString("note");
        JSONArray stickersArray = obj.optJSONArray("stickers");
        // Without a stickers array the result is the shared empty list.
        List stickers = EmptyItems.instance;
        if (stickersArray != null) {
            IntSpan indices = Ranges.until(0, stickersArray.length());
            ArrayList arrayList = new ArrayList();
            IntSpanIterator iterator = indices.iterator();
            while (iterator.hasNext) {
                int index = iterator.nextInt();
                JSONArray currentArray = obj.optJSONArray("stickers");
                String sticker = currentArray.optString(index);
                // Blank entries are dropped, so ["star", "  "] yields ["star"].
                if (StringExtensions.isBlank(sticker)) {
                    sticker = null;
                }
                if (sticker != null) {
                    arrayList.add(sticker);
                }
            }
            stickers = arrayList;
        }
        return new JournalEntry(day, mood, note, stickers, optNullableString(obj, "category"), optNullableString(obj, "event"));
    }

    public static final String optNullableString(final JSONObject json, String key) {
        // Returns null when the key is absent or holds JSON null, otherwise the value as a string.
        if (!json.isNull(key) && json.has(key)) {
            return json.optString(key);
        }
        return null;
    }

    // Rethrows org.json's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
