// Stand-in for an obfuscated class of the Box Android SDK (not served): a task that sends a Box request when run; its result is the request's answer.
package q4;

import java.util.concurrent.FutureTask;

public class f_2<E> extends FutureTask<E> {
    public f_2(final u4.a_2<E> request) {
        super(request::l);
    }
}
