/*
 * Checks formatLabel's result for zero, one and a large negative value, which exercises the
 * negative-input path.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LabelFormatterTest {
    @Test
    public void formatLabelGivesTheSelectedEntry() {
        assertEquals("", LabelFormatter.formatLabel(0));
        assertEquals("", LabelFormatter.formatLabel(1));
        assertEquals("", LabelFormatter.formatLabel(-9_000_000_001L));
    }
}
