/*
 * Swing panel that ties a Noise's frequency, filter and tune to three rows, each with a slider,
 * four step buttons and a text field, above a drawn low-pass response. Each slider listener writes
 * its value into the noise and calls updateData, which reads all three values back into every
 * slider and field and repaints the graph. Typed entries are counted in pendingCount and handed to
 * a single background parser thread. refresh runs updateData on the event thread and blocks until
 * it is done, for callers that are off that thread.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Sets the noise's frequency, filter and tune by slider, the step buttons or typing, and draws the
 * settings in a graph.
 */
public class NoisePanel extends JPanel {

    final Noise noise;
    final JSlider frequencySlider = new JSlider(0, 1000);
    final JSlider filterSlider = new JSlider(0, 1000);
    /**
     * Tenths of a semitone, so -100..100 stand for the noise's -10..10 tune range.
     */
    final JSlider tuneSlider = new JSlider(-100, 100);
    final JTextField frequencyField = new JTextField(8);
    final JTextField filterField = new JTextField(8);
    final JTextField tuneField = new JTextField(8);
    final JComponent graph = new Graph();
    volatile int pendingCount;
    volatile boolean updating;
    private final ExecutorService parser = PanelControls.parserThread();

    public NoisePanel(Noise noise) {
        super(new BorderLayout());
        this.noise = Objects.requireNonNull(noise);
        JPanel rows = new JPanel(new GridLayout(0, 1));
        // Four actions put the slider between the second and third button: "<<", "<", slider, ">",
        // ">>", then the field.
        rows.add(PanelControls.row("Frequency (Hz)", frequencySlider, frequencyField, PanelControls.STEPS,
                new NoiseSliderCoarseDownAction(this), new NoiseSliderStepDownAction(this),
                new NoiseSliderStepUpAction(this), new NoiseSliderCoarseUpAction(this)));
        rows.add(PanelControls.row("Filter (Hz)", filterSlider, filterField, PanelControls.STEPS,
                new NoiseFilterCoarseDownAction(this), new NoiseFilterDownAction(this),
                new NoiseFilterUpAction(this), new NoiseFilterCoarseUpAction(this)));
        rows.add(PanelControls.row("Tune (semitones)", tuneSlider, tuneField, PanelControls.STEPS,
                new NoiseCoarseTuneDownAction(this), new NoiseFineTuneDownAction(this),
                new NoiseFineTuneUpAction(this), new NoiseCoarseTuneUpAction(this)));
        rows.add(new JLabel("Low-pass response from 20 Hz to 20 kHz; the red mark is the tuned frequency"));
        add(rows, BorderLayout.NORTH);
        add(graph, BorderLayout.CENTER);
        // Called before any listener is added, so the first slider placement is not fed back into
        // the noise.
        updateData();
        frequencySlider.addChangeListener(event -> {
            if (!updating) {
                // Span 1000 maps the slider to 20..20000 Hz, 20 * 1000^(value/1000), the same
                // range Noise clamps to; 500 gives about 632 Hz.
                noise.setFrequency(PanelControls.frequency(frequencySlider.getValue(), 1000.0));
                updateData();
            }
        });
        filterSlider.addChangeListener(event -> {
            if (!updating) {
                noise.setFilter(PanelControls.frequency(filterSlider.getValue(), 1000.0));
                updateData();
            }
        });
        tuneSlider.addChangeListener(event -> {
            if (!updating) {
                // Slider value -25 becomes -2.5 semitones.
                noise.setTune(tuneSlider.getValue() / 10.0f);
                updateData();
            }
        });
        // One listener per field, each queuing a NoiseFieldParser for its own field on the shared
        // parser thread.
        for (JTextField field : new JTextField[] { frequencyField, filterField, tuneField }) {
            field.addActionListener(event -> {
                pendingCount++;
                parser.execute(new NoiseFieldParser(this, field));
            });
        }
    }

    /** Runs updateData on the event thread and waits for it; called off the event thread. */
    void refresh() {
        try {
            SwingUtilities.invokeAndWait(new NoisePanelUpdater(this));
        } catch (InvocationTargetException ex) {
            // An exception thrown while the update runs comes back wrapped, and its cause is
            // rethrown unchecked.
            throw new IllegalStateException(ex.getCause());
        } catch (InterruptedException ex) {
            // Keeps the interrupt visible to the caller; the update may or may not have run.
            Thread.currentThread().interrupt();
        }
    }

    /** Moves the sliders and fields to the noise's values and repaints the graph. */
    void updateData() {
        frequencySlider.setValue(PanelControls.sliderValue(noise.frequency, 1000.0));
        filterSlider.setValue(PanelControls.sliderValue(noise.filter, 1000.0));
        tuneSlider.setValue(Math.round(noise.tune * 10.0f));
        frequencyField.setText(Double.toString(Round.round(noise.frequency, 1)));
        filterField.setText(Double.toString(Round.round(noise.filter, 1)));
        tuneField.setText(Double.toString(Round.round(noise.tune, 1)));
        graph.repaint();
    }

    /** The low-pass's response on the sliders' log scale, with a mark at the tuned frequency. */
    private final class Graph extends JComponent {

        Graph() {
            setPreferredSize(new Dimension(400, 100));
        }

        @Override
        protected void paintComponent(Graphics g) {
            int width = getWidth();
            int height = getHeight();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.setColor(Color.BLUE);
            int lastY = 0;
            for (int x = 0; x < width; x++) {
                // Each pixel column stands for a slider value, x * 1000 / width with integer
                // division, so on a 400-pixel graph x = 200 is value 500, about 632 Hz; ratio is
                // that frequency over the filter frequency.
                double ratio = PanelControls.frequency(x * 1000 / width, 1000.0) / noise.filter;
                // Gain in dB, from 0 at the top to -40 at the bottom.
                int y = (int) (height * 10.0 * Math.log10(1.0 + ratio * ratio) / 40.0);
                if (x > 0) {
                    g.drawLine(x - 1, lastY, x, y);
                }
                lastY = y;
            }
            // The mark sits at the tuned rate, frequency * 2^(tune/12), on the same log scale; the
            // -10..10 tune range moves it by a factor of about 0.56 to 1.78.
            int mark = width * PanelControls.sliderValue(noise.frequency * Math.pow(2.0, noise.tune / 12.0), 1000.0) / 1000;
            g.setColor(Color.RED);
            g.drawLine(mark, 0, mark, height);
        }
    }
}
