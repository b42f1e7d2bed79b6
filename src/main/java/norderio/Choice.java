package norderio;

/**
 * Choice is class for handling menuchoices.
 * name is shown in the menu, field is the Proper linked with the choice.
 */
public class Choice {
    String name;
    /**
     * May be null; both getters then return null instead of throwing, so callers must handle null.
     */
    Proper field;

    public Choice(String Name, Proper Field) {
        name = Name;
        field = Field;
    }

    public String getName() {
        return name;
    }

    public String getFieldName() {
        //kun BaseObjectista kutsutaan tätä niin väillä Proper on null.Se aiheuttaa errorin.
        if (field == null) {
            return null;
        }
        return field.getPName();
    }

    public String getFieldData() {
        if (field == null) {
            return null;
        }
        return field.getPData();
    }
}
