// Stand-in for the ads SDK's video controls: keeps the attached controller.
package adview;

public class VideoControl {
    public Object controller;

    public void attach(Object controller) {
        this.controller = controller;
    }
}
