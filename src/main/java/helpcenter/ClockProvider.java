package helpcenter;

import guard.NullCheck;

import providers.Provider;

import timing.Clock;

/**
 * Returns the clock fixed when the ConversationsScope was built, after NullCheck.require on it.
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
        NullCheck.require(clock);
        return clock;
    }
}
