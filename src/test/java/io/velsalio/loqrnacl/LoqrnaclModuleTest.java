/*
 * Tests LoqrnaclModule's NaCl helpers: key pairs, public-key boxes with a given or fresh sender
 * key, secret-key boxes, hex and base64 conversions, and random-secret TOTP codes checked against
 * aerogear's Totp.
 */
package io.velsalio.loqrnacl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.commons.codec.binary.Base64;
import org.jboss.aerogear.security.otp.Totp;
import org.jboss.aerogear.security.otp.api.Base32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoqrnaclModuleTest {

    private final LoqrnaclModule nacl = new LoqrnaclModule();

    @Test
    public void keyPairGivesBase64KeysAndHexOfThePublicKeyText() {
        // The pair is public key, secret key, and hex of the public key's base64 text. Each key is
        // 32 bytes, giving 44 base64 characters, which become 88 hex digits.
        String[] pair = nacl.getKeyPair();
        assertEquals(32, Base64.decodeBase64(pair[0]).length);
        assertEquals(32, Base64.decodeBase64(pair[1]).length);
        assertEquals(88, pair[2].length());
        assertEquals(pair[0], nacl.hexToString(pair[2]));
    }

    @Test
    public void boxOpensOnTheOtherSideOnlyWithTheRightKey() {
        String[] sender = nacl.getKeyPair();
        String[] receiver = nacl.getKeyPair();
        // Boxing takes the receiver's public key and the sender's secret key, and returns the box
        // and its nonce. Opening takes the sender's public key and the receiver's secret key.
        // Non-ASCII text checks that characters survive the round trip.
        String[] box = nacl.encryptAssymetric(receiver[0], "Grüße, café", sender[1]);
        assertEquals("Grüße, café", nacl.decrypt(box[0], sender[0], receiver[1], box[1]));
        // A wrong key makes decrypt return null instead of throwing.
        assertNull(nacl.decrypt(box[0], sender[0], sender[1], box[1]));
    }

    @Test
    public void boxWithFreshKeyPairOpensWithItsPublicKey() {
        String[] receiver = nacl.getKeyPair();
        // Without a sender key, a fresh pair is made, and its public key is returned as box[2] for
        // opening.
        String[] box = nacl.encryptAssymetricWithoutPub(receiver[0], "otp seed");
        assertEquals("otp seed", nacl.decrypt(box[0], box[2], receiver[1], box[1]));
    }

    @Test
    public void secretKeyBoxRoundTrip() {
        // A 32-byte secret key in base64. simetricEncrypt returns the box and its nonce.
        String key = new String(Base64.encodeBase64(new byte[32]));
        String[] box = nacl.simetricEncrypt(key, "vault entry");
        assertEquals("vault entry", nacl.simetricUnencrypt(box[0], key, box[1]));
        // The other key is 32 ASCII characters, so 32 bytes, and opening with it gives null.
        assertNull(nacl.simetricUnencrypt(box[0], nacl.encodeBase64("a different 32-byte secret key!!"), box[1]));
    }

    @Test
    public void hexAndBase64AreEachOthersInverse() {
        // toHex writes two lowercase digits per byte.
        assertEquals("a70f", LoqrnaclModule.toHex(new byte[] {(byte) 0xA7, 0x0F}));
        assertEquals("Hi", nacl.hexToString("4869"));
        assertEquals("é", nacl.hexToString(LoqrnaclModule.toHex("é".getBytes())));
        // The string form left-pads with zeros to 40 hex digits. "Hi" is 4869, preceded by 36
        // zeros.
        assertEquals("0000000000000000000000000000000000004869", nacl.toHex("Hi"));
        assertEquals("SGk=", nacl.encodeBase64("Hi"));
        assertEquals("Grüße", nacl.decodeBase64(nacl.encodeBase64("Grüße")));
    }

    @Test
    public void totpCodeOfRandomSecretMatchesAerogear() throws Exception {
        String secret = nacl.generateRandomeKey();
        // The random secret is base32 text of 32 bytes.
        assertEquals(32, Base32.decode(secret).length);
        String code = nacl.generateOTP(secret);
        assertTrue(code.matches("\\d{6}"));
        String expected = new Totp(secret).now();
        // A 30-second step may end between the two reads.
        assertTrue(code.equals(expected) || nacl.generateOTP(secret).equals(expected));
    }

    @Test
    public void templateExampleMethodAndProperty() {
        assertEquals("hello world", nacl.example());
        assertEquals("hello world", nacl.getExampleProp());
    }
}
