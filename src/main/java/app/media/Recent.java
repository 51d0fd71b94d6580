package app.media;

/**
 * A row of the Recent table: a count kept per day (time), from the older versions of the app.
 */
public final class Recent {
    public final long id;
    public final int count;
    public final String time;

    /**
     * All three fields are final, so a changed count needs a new Recent. time is a string, not a
     * number.
     */
    public Recent(long id, int count, String time) {
        this.id = id;
        this.count = count;
        this.time = time;
    }
}
