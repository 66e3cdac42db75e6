/*
 * Carries one contact record, with its name, address, phone, email and notes, between ContactDBDao
 * and the rest of the app; DaoSession registers this class with that DAO. Every field has a plain
 * getter and setter with no checks, so any string may be null or empty and the three ids may be
 * null. rank and timestamp are primitives, so they read 0 when a row is built with the no-argument
 * constructor.
 */
package app.data;

public class ContactDetails {

    /**
     * Boxed, so it can be null; parentId and refId are boxed the same way, unlike rank and
     * timestamp.
     */
    private Long id;

    private Long parentId;

    private Long refId;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String address;
    private String city;
    private String region;
    private String zip;
    private String country;
    private String notes;
    /**
     * Plain int, so a contact that was never given a rank reads 0 and cannot be told apart from
     * one ranked 0.
     */
    private int rank;
    /**
     * Stored as a raw long with no unit enforced here; getTimestamp returns whatever the caller
     * passed, unchanged.
     */
    private long timestamp;

    /**
     * Takes all fifteen values by position. Ten String parameters follow one another, so swapping
     * two of them, such as phone and email, still compiles and stores each value in the other's
     * field.
     */
    public ContactDetails(Long id, Long parentId, Long refId, String firstName,
                          String lastName, String phone, String email, String address, String city,
                          String region, String zip, String country, String notes, int rank,
                          long timestamp) {
        this.id = id;
        this.parentId = parentId;
        this.refId = refId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.city = city;
        this.region = region;
        this.zip = zip;
        this.country = country;
        this.notes = notes;
        this.rank = rank;
        this.timestamp = timestamp;
    }

    /**
     * timestamp starts at 0 here; the full constructor or setTimestamp sets another value.
     */
    public ContactDetails() {
        this.timestamp = 0;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getCountry() {
        return this.country;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getAddress() {
        return this.address;
    }

    public String getZip() {
        return this.zip;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getCity() {
        return this.city;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public Long getId() {
        return this.id;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRegion() {
        return this.region;
    }

    public int getRank() {
        return this.rank;
    }

    public Long getRefId() {
        return this.refId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
