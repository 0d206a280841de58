/*
 * Holds one address-book contact as plain mutable fields: an id, a name, an email, a cell phone
 * and a photo URI. Each setter only assigns its value and nothing is checked, so any field can
 * stay null, or 0 for the id, until a caller sets it.
 */
package app.dorvatia.data.models;

/**
 * A contact read from the device's address book.
 */
public class DLMLocalContact {
    private long id;
    private String name;
    private String email;
    private String cellPhone;
    private String photoUri;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }
}
