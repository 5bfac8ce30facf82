// Stands in for the API's user records (seeded from seed.json "users").
package stubserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A user; field names are those of the API (seed.json and userInfo). */
public class User {
    public String id;
    public String telephone;
    /** Plain text (seed data) or "sha256:" + the hex SHA-256 of the password (set by {@link #setPassword}). */
    public String password;
    public String token;
    public String nickname;
    public String headimg;
    public String level;
    public String is_real;
    public BigDecimal balance;
    /** "1": a promoter, who sees the cash-back record on the My tab. */
    public String is_special;

    public boolean passwordIs(String pwd) {
        return password != null && (password.startsWith("sha256:") ? password.equals(hash(pwd)) : password.equals(pwd));
    }

    public void setPassword(String pwd) {
        password = hash(pwd);
    }

    static String hash(String pwd) {
        try {
            StringBuilder sb = new StringBuilder("sha256:");
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
