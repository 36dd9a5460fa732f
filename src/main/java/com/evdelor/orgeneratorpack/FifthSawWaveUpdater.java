/*
 * Runnable that calls the panel's updateData; the saw-wave field parser hands it to
 * SwingUtilities.invokeAndWait.
 */
package com.evdelor.orgeneratorpack;

import java.util.Objects;

final class FifthSawWaveUpdater implements Runnable {
    
    private FifthSawWavePanel panel;
    
    FifthSawWaveUpdater(FifthSawWavePanel panel) {
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void run() {
        panel.updateData();
    }
}
