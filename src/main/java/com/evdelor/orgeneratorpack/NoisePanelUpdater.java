/*
 * Wraps NoisePanel.updateData in a Runnable so it can be passed to another thread, such as Swing's
 * event thread.
 */
package com.evdelor.orgeneratorpack;

import java.util.Objects;

final class NoisePanelUpdater implements Runnable {
    
    private NoisePanel panel;
    
    NoisePanelUpdater(NoisePanel panel) {
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void run() {
        panel.updateData();
    }

}
