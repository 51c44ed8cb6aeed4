/*
 * Subclasses inherit Serializable, so Skip can put them in Intent extras.
 */
package tsou.lib.base;

import java.io.Serializable;

/** Base of the data beans, so they can travel in an Intent. */
public class TsouBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
