// Stands in for the API's user records (seeded from seed.json "users").
package stubserver;

import java.math.BigDecimal;

/** A user; field names are those of the API (seed.json and userInfo). */
public class User {
    public String id;
    public String telephone;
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
        return password != null && password.equals(pwd);
    }

    public void setPassword(String pwd) {
        password = pwd;
    }
}
