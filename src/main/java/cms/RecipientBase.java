/*
 * Abstract base for recipient matchers that adds nothing to RecipientMatcher.
 */
package cms;

import selectors.RecipientMatcher;

public abstract class RecipientBase implements RecipientMatcher
{
}
