// Stand-in for the ads SDK's feature flag: a value that can be set.
package internal;

public class Flag {
    public Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
