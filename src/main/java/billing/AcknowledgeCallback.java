/*
 * Single no-argument hook that AcknowledgeNotifyJob invokes through onComplete when non-null.
 */
package billing;

public interface AcknowledgeCallback
{
    void onComplete();
}
