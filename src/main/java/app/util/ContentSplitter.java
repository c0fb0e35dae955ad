package app.util;

/**
 * Reads the parts of a message content such as "url,width,height" or "title,placeId".
 */
public class ContentSplitter {

    /** The part at index, or "" when the content has fewer parts. */
    public static String getPart(int index, String content) {
        String[] parts = content == null ? new String[0] : content.split(",");
        return index < parts.length ? parts[index] : "";
    }

    /** The date of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String split(String time) {
        return time == null ? "" : time.split(" ")[0];
    }
}
