// Stand-in for the request library's request: t is its tag; perform runs off the main thread,
// deliver and deliverError on the main looper.
package b2;

public abstract class o_2 {
    public Object t;

    public abstract Object perform() throws Exception;

    public abstract void deliver(Object result);

    public abstract void deliverError(Exception error);
}
