/*
 * Pairs a DLMEso with an int count, and maps a group type string to an int through the same
 * DLMEsoGroupType lookup that DLMEso uses.
 */
package app.dorvatia.data.models;

public class DLMEsoDay {
    private DLMEso eso;
    private int count;

    public DLMEso getEso() {
        return eso;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEso(DLMEso eso) {
        this.eso = eso;
    }

    /**
     * Uses only the passed groupType and ignores the held eso.
     */
    public int getSmallEarnedRes(String groupType) {
        return DLMEsoGroupType.getESOResource(groupType);
    }
}
