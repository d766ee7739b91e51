/*
 * Runs as a JUnit test so that Robolectric supplies the Android start. It asserts nothing and only
 * prints.
 */
package io.velsalio.mobile.app;

import io.velsalio.loqrnacl.LoqrnaclModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app as Android would, prints what its start registered, then does a
 * script's part with the NaCl module. Run: mvn -q test -Dtest=StartApp -Dmessage="some text"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Setting up the activity starts the application, as in LoqrApplicationTest, and so
        // registers the modules printed below.
        Robolectric.buildActivity(LoqrActivity.class).setup();
        ITiAppInfo info = TiApplication.getInstance().getAppInfo();
        System.out.println("app: " + info.getName() + ", id " + info.getId() + ", version " + info.getVersion());
        System.out.println("external modules: " + ((V8Runtime) KrollRuntime.getInstance()).getExternalModules().keySet());
        System.out.println("module infos: " + KrollModule.getCustomModuleInfo().keySet());

        // Without -Dmessage, the built-in greeting is boxed.
        String message = System.getProperty("message", "Hello from Vaultix");
        LoqrnaclModule nacl = new LoqrnaclModule();
        String[] sender = nacl.getKeyPair();
        String[] receiver = nacl.getKeyPair();
        // Sealed with the receiver's public key and the sender's secret key.
        String[] box = nacl.encryptAssymetric(receiver[0], message, sender[1]);
        System.out.println("message: " + message);
        System.out.println("boxed: " + box[0] + " (nonce " + box[1] + ")");
        // Opened with the sender's public key and the receiver's secret key, so this prints the
        // original message.
        System.out.println("opened: " + nacl.decrypt(box[0], sender[0], receiver[1], box[1]));
    }
}
