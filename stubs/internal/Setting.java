// Stand-in for the ads SDK's boolean setting: a settable value.
package internal;

public class Setting {
    public Boolean value;

    public Setting(Boolean value) {
        this.value = value;
    }

    public Boolean get() {
        return value;
    }
}
