package com.evdelor.orgenerator;

import com.evdelor.orgeneratorpack.FifthSawWave;
import com.evdelor.orgeneratorpack.FifthSawWavePanel;
import com.evdelor.orgeneratorpack.Noise;
import com.evdelor.orgeneratorpack.NoisePanel;
import com.evdelor.orgeneratorpack.PulseWave;
import com.evdelor.orgeneratorpack.PulseWavePanel;
import com.evdelor.orgeneratorpack.SawWave;
import com.evdelor.orgeneratorpack.SawWavePanel;
import com.evdelor.orgeneratorpack.SineSweep;
import com.evdelor.orgeneratorpack.SineSweepPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host program that loads this pack, which can't be had here: it shows the five
 * panels in tabs, each on its own generator, and in place of a sound device writes 3 seconds of
 * the shown tab's generator to a WAV file.
 */
public final class ExampleHost {

    private static final AudioFormat FORMAT = new AudioFormat(44100.0f, 16, 2, true, false);

    private ExampleHost() {
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(ExampleHost::show);
    }

    private static void show() {
        PulseWave pulseWave = new PulseWave();
        FifthSawWave fifthSawWave = new FifthSawWave();
        SawWave sawWave = new SawWave();
        SineSweep sineSweep = new SineSweep();
        Noise noise = new Noise();
        GeneratorInterface[] generators = { pulseWave, fifthSawWave, sawWave, sineSweep, noise };
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Pulse wave", new PulseWavePanel(pulseWave));
        tabs.addTab("Fifth saw wave", new FifthSawWavePanel(fifthSawWave));
        tabs.addTab("Saw wave", new SawWavePanel(sawWave));
        tabs.addTab("Sine sweep", new SineSweepPanel(sineSweep));
        tabs.addTab("Noise", new NoisePanel(noise));

        JLabel status = new JLabel("No file written yet");
        JButton writeButton = new JButton("Write 3 s to WAV");
        writeButton.addActionListener(event -> {
            GeneratorInterface generator = generators[tabs.getSelectedIndex()];
            File file = new File(generator.getClass().getSimpleName() + ".wav").getAbsoluteFile();
            try {
                write(generator, file);
                status.setText("Wrote " + file.getPath());
            } catch (IOException ex) {
                status.setText("Could not write " + file.getPath() + ": " + ex.getMessage());
            }
        });
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bottom.add(writeButton);
        bottom.add(status);

        JFrame frame = new JFrame("Generator pack");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tabs, BorderLayout.CENTER);
        frame.add(bottom, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
    }

    /** Pulls 3 seconds from the generator in blocks of 0.1 s at volume 0.8 and writes them. */
    private static void write(GeneratorInterface generator, File file) throws IOException {
        byte[] data = new byte[3 * 44100 * FORMAT.getFrameSize()];
        byte[] block = new byte[4410 * FORMAT.getFrameSize()];
        for (int offset = 0; offset < data.length; offset += block.length) {
            generator.getData(block, 0.8);
            System.arraycopy(block, 0, data, offset, block.length);
        }
        AudioInputStream stream = new AudioInputStream(new ByteArrayInputStream(data), FORMAT,
                data.length / FORMAT.getFrameSize());
        AudioSystem.write(stream, AudioFileFormat.Type.WAVE, file);
    }
}
