package helpcenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import timing.Clock;

/**
 * Returns the clock fixed when the ConversationsScope was built, after Preconditions.checkNotNullFromProvides on it.
 */
public final class ClockProvider implements Provider
{
    public final ConversationsScope source;
    
    public ClockProvider(final ConversationsScope source) {
        super();
        this.source = source;
    }
    
    @Override
    public final Object get() {
        final Clock clock = this.source.clock;
        Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }
}
