package app.core;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the OpenVPN process and its management socket. The app listens on a Unix socket, the
 * process connects to it as management client; every line read goes to the output listener,
 * descriptors sent along with a line are handed over for protecting, and commands are written
 * back on the same socket.
 */
final class ProcessRunner {
    private static final String EXECUTABLE = "libopenvpn.so";

    private final Context context;
    private final OutputListener outputListener;
    private final ProcessListener processListener;
    private Process process;
    private LocalServerSocket serverSocket;

    Thread thread;
    LocalSocket managementSocket;
    String socketName;

    final Runnable processRunnable = new Runnable() {
        @Override
        public void run() {
            runProcess();
        }
    };

    ProcessRunner(Context context, OutputListener outputListener, ProcessListener processListener) {
        this.context = context;
        this.outputListener = outputListener;
        this.processListener = processListener;
    }

    /** The encoded names are not in the sources: what is given comes back unchanged. */
    static String decodeString(String encoded) {
        return encoded;
    }

    /** Path of the management socket for the given suffix. */
    final String buildSocketName(String suffix) {
        return new File(context.getCacheDir(), "mgmt" + suffix).getAbsolutePath();
    }

    private void runProcess() {
        LocalSocket socket = null;
        try {
            new File(socketName).delete();
            LocalSocket listening = new LocalSocket();
            listening.bind(new LocalSocketAddress(socketName, LocalSocketAddress.Namespace.FILESYSTEM));
            serverSocket = new LocalServerSocket(listening.getFileDescriptor());

            List<String> argv = new ArrayList<>();
            argv.add(new File(context.getApplicationInfo().nativeLibraryDir, EXECUTABLE).getAbsolutePath());
            argv.add("--management");
            argv.add(socketName);
            argv.add("unix");
            argv.add("--management-client");
            argv.add("--management-hold");
            synchronized (this) {
                process = new ProcessBuilder(argv).redirectErrorStream(true).start();
            }
            processListener.onProcessEvent(true, "started");

            socket = serverSocket.accept();
            synchronized (this) {
                managementSocket = socket;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                FileDescriptor[] fds = socket.getAncillaryFileDescriptors();
                if (fds != null && fds.length > 0) {
                    outputListener.protect(fds);
                }
                outputListener.onLine(line);
            }
        } catch (IOException e) {
            Logger3.warn("ProcessRunner", "management socket closed", e);
        } finally {
            synchronized (this) {
                managementSocket = null;
                if (process != null) {
                    process.destroy();
                    process = null;
                }
            }
            closeQuietly(socket);
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException ignored) {
            }
            new File(socketName).delete();
            thread = null;
            processListener.onProcessEvent(false, "exited");
        }
    }

    private static void closeQuietly(LocalSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Writes one management command; false when there is no management connection. */
    final synchronized boolean sendCommand(String command) {
        if (managementSocket == null) {
            return false;
        }
        try {
            OutputStream out = managementSocket.getOutputStream();
            out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            Logger3.warn("ProcessRunner", "sending a command failed", e);
            return false;
        }
    }

    /** Descriptors to pass along with the next command (the TUN for OPENTUN); null clears them. */
    final synchronized void sendFds(FileDescriptor[] fds) {
        if (managementSocket != null) {
            managementSocket.setFileDescriptorsForSend(fds);
        }
    }

    /** Kills the process; false when none runs. */
    final synchronized boolean stopProcess() {
        if (process == null) {
            return false;
        }
        process.destroy();
        return true;
    }

    interface OutputListener {
        void onLine(String line);

        void protect(FileDescriptor[] fds);
    }

    interface ProcessListener {
        void onManagementLine(String line);

        void onManagementRestart();

        void onProcessEvent(boolean start, String event);
    }
}
