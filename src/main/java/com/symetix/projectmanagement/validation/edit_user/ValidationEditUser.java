/*
 * Checks that an edit-user form's first and last names are filled and reports the outcome through
 * a single listener callback. Names are checked in order, so only the first missing field is
 * reported. The listener must be set before validating.
 */
package com.symetix.projectmanagement.validation.edit_user;

public class ValidationEditUser {

    private OnValidationEditUserInterface onValidationEditUserInterface;

    public void setOnValidationEditUserInterface(OnValidationEditUserInterface onValidationEditUserInterface) {
        this.onValidationEditUserInterface = onValidationEditUserInterface;
    }

    public void validation(String name, String lastName){
        // Null and empty both count as missing, but whitespace such as " " passes; for example
        // ("", "") reports only INSERT_NAAM.
        if (name == null || name.equals("")) {
           onValidationEditUserInterface.onErrorCodeEditUser(ValidationErrorCodeEditUserEnum.INSERT_NAAM);
        } else if (lastName == null || lastName.equals("")) {
            onValidationEditUserInterface.onErrorCodeEditUser(ValidationErrorCodeEditUserEnum.INSERT_NAAM_KHANVADEGI);
        } else {
            onValidationEditUserInterface.onSuccess();
        }
    }

    public void setListener(OnValidationEditUserInterface onValidationEditUserInterface) {
        setOnValidationEditUserInterface(onValidationEditUserInterface);
    }

    public void validate(String name, String lastName) {
        validation(name, lastName);
    }
}
