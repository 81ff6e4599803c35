/*
 * Part of the bank stand-in (see BankServer): the member's loans, fixed deposits and shares (seed sections
 * "loans", "fixedDeposits", "shares"), answered for an account of the member's own after the MPIN check.
 */
package bankstub;

import com.google.gson.JsonObject;

public class AccountInfoRoutes {

    static void register(BankServer bank) {
        bank.secure("api/account/loans", (body, member) -> records(bank, body, member, "loans"));
        bank.secure("api/account/fixedDeposits", (body, member) -> records(bank, body, member, "fixedDeposits"));
        bank.secure("api/account/shares", (body, member) -> records(bank, body, member, "shares"));
    }

    private static JsonObject records(BankServer bank, JsonObject body, JsonObject member, String section)
            throws BankServer.BankException {
        bank.checkMpin(member, BankServer.str(body, "mpin"));
        String mobile = member.get("mobile").getAsString();
        JsonObject account = bank.account(BankServer.str(body, "accountNumber"));
        if (account == null || !account.get("mobile").getAsString().equals(mobile)) {
            throw new BankServer.BankException(400, "Account not found");
        }
        JsonObject answer = BankServer.success("Success");
        answer.add("details", bank.where(section, "mobile", mobile));
        return answer;
    }
}
