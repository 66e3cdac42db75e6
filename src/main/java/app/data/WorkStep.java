/*
 * Holds one row for CodingDBDao, with which DaoSession registers this class. Its accessors pair
 * with fields by type rather than by name: getId and setId use the Long field name, getName and
 * setName use label, and getLabel and setLabel use id. priority, ownerId, order and level map
 * directly.
 */
package app.data;

public class WorkStep {
    private Long name;
    private int priority;
    private Long ownerId;
    private int order;
    private int level;
    private String label;
    private String id;


    /**
     * Each argument goes to the field of the same name, so the first, Long argument is what getId
     * later returns and the last String is what getLabel returns.
     */
    public WorkStep(Long name, int priority, Long ownerId, int order, int level,
                    String label, String id) {
        this.name = name;
        this.priority = priority;
        this.ownerId = ownerId;
        this.order = order;
        this.level = level;
        this.label = label;
        this.id = id;
    }

    public WorkStep() {
    }

    public String getName() {
        return this.label;
    }

    public int getLevel() {
        return this.level;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public int getPriority() {
        return this.priority;
    }

    public Long getId() {
        return this.name;
    }

    public String getLabel() {
        return this.id;
    }

    public int getOrder() {
        return this.order;
    }

    public void setName(String name) {
        this.label = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setId(Long id) {
        this.name = id;
    }

    public void setLabel(String label) {
        this.id = label;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
